/*
 * Hosts a single WebView fragment that shows the partner page, and answers the page's native
 * requests around it. A "qr_code" callback fetches a QR code from the server, loads four images in
 * parallel, paints them with text into a hidden share layout, and saves a snapshot of that layout
 * as a poster. Scan results either open a local barcode page for all-digit codes or go to a server
 * scan lookup. Other activity results are routed back to the web view or the fragments. The
 * fragment manager and the hosted fragment are set in onCreate, and every later callback depends
 * on them.
 */
package com.pribevia.work.merchant.index;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.AmountFragment;
import com.pribevia.work.merchant.index.fragment.WebViewFragment;
import com.pribevia.work.merchant.interfase.CallbackManager;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.RespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.SharedBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.RTCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebChromeClient;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.VipDialog;
import com.pribevia.work.merchant.utils.GlideRoundTransform;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.SpanUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MainWebActivity extends BaseActivity {

    /**
     * Built once, when the activity object is created, from the application's id, token, uid and
     * pid at that moment. Values that change later are not picked up until a new activity instance
     * is made.
     */
    String MANAGEMENT_URL = ServerHelper.buildServer(
            "/p1view/pages/partner/indexBD?id=" + IntrepidApplication.getInstance().getId()
                    + "&token=" + IntrepidApplication.getInstance().getToken()
                    + "&uid=" + IntrepidApplication.getInstance().getUid()
                    + "&pid=" + IntrepidApplication.getInstance().getPid()
                    + "&packageType=1");
    /**
     * The hosted web fragment. It is the target of the "closeCallBack" call after a poster is
     * saved, of the back-key forwarding, and of several activity results. It stays null until
     * onCreate runs.
     */
    WebViewFragment amountrFragment;
    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime = 0;


    /**
     * Adds the web fragment only on a fresh start. It defers the template setup, then registers
     * the "qr_code" handler that produces and saves the share poster.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web);
        ScreenManager.getScreenManager().pushActivity(this);
        fm = getSupportFragmentManager();
        // After a restore the fragment manager has already re-added the fragment, so the code
        // looks it up instead of adding a second copy into main_fl_web.
        if (savedInstanceState == null) {
            amountrFragment = WebViewFragment.newInstance(MANAGEMENT_URL, false);
            fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.main_fl_web, amountrFragment);
            fragmentTransaction.commit();
        } else {
            amountrFragment = (WebViewFragment) fm.findFragmentById(R.id.main_fl_web);
        }
        // Posted to the view's message queue, so the template is filled after onCreate returns
        // rather than during it.
        findViewById(R.id.main_fl_web).post(this::generateForFirstTime);
        // The payload is expected to be a Map of String values. A non-Map payload, or a non-String
        // value, throws ClassCastException, which the outer catch logs and nothing else happens.
        CallbackManager.getInstance().addCallback("qr_code", o -> {
            if (o != null) {
                try {
                    Map map = (Map) o;
                    String headImage = (String) map.get("headImage");
                    String headTitle = (String) map.get("headTitle");
                    String leftImage = (String) map.get("leftImage");
                    String rightTopImage = (String) map.get("rightTopImage");
                    String rightBottomImage = (String) map.get("rightBottomImage");
                    String topAmount = (String) map.get("topAmount");
                    String bottomAmount = (String) map.get("bottomAmount");
                    String count = (String) map.get("count");
                    String content = (String) map.get("content");
                    String id = (String) map.get("id");
                    // A null or empty id from the page falls back to a fixed sec_id, so the
                    // request is always sent with some value.
                    String secId = TextUtils.isEmpty(id) ? "44472" : id;
                    IntrepidApplication instance = IntrepidApplication.getInstance();
                    RequestHelper.execute(OkGo.<RespBean<SharedBean>>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000024.php"))
                                    .tag(mContext)
                                    .params("id", instance.getId())
                                    .params("uid", instance.getUid())
                                    .params("pid", instance.getPid())
                                    .params("token", instance.getToken())
                                    .params("sec_id", secId),
                            new Callback<RespBean<SharedBean>, Throwable>() {
                                @Override
                                public void onSuccessful(RespBean<SharedBean> body) {
                                    try {
                                        // The rest runs only when statusCodeHandler returns false.
                                        // A response with no data shows the network toast instead
                                        // of building the poster.
                                        if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                            final SharedBean bean = body.data;
                                            if (null == bean) {
                                                showToast(StringHelper.getNetworkString());
                                            } else {
                                                // The zip waits for all four images. Any one failed
                                                // load goes to onError and shows the network toast,
                                                // and no poster is made. The combiner draws the
                                                // poster with generateNew and pairs it with the main
                                                // image. Only the poster (first) is used afterwards.
                                                Single.zip(
                                                        getMainPic(leftImage),
                                                        getRightTopPic(rightTopImage),
                                                        getRightBottomPic(rightBottomImage),
                                                        getHeadPic(headImage),
                                                        (mainPic, rightTopPic, rightBottomPic, headPic) -> new Pair<>(generateNew(bean.qrCode, topAmount, bottomAmount, headTitle, count, content, mainPic, rightTopPic, rightBottomPic, headPic), mainPic))
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .delaySubscription(300, TimeUnit.MILLISECONDS, Schedulers.newThread())
                                                        .subscribe(new SingleObserver<Pair<Bitmap, Bitmap>>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onSuccess(Pair<Bitmap, Bitmap> bitmapBitmapPair) {
                                                                // The save path comes from the left image's URL. A
                                                                // save failure is only logged. The success toast
                                                                // depends solely on whether a file exists at that
                                                                // path afterwards.
                                                                String path = MediaHelper.getSignature(leftImage);
                                                                try {
                                                                    MediaHelper.saveBitmap(bitmapBitmapPair.first, path, true);
                                                                } catch (Throwable e) {
                                                                    Log.e(e);
                                                                }
                                                                File file = new File(path);
                                                                if (!file.exists()) {
                                                                    showToast(StringHelper.getNetworkString());
                                                                } else {
                                                                    Log.e(path);
                                                                    // Calls the page's "closeCallBack" JavaScript
                                                                    // function with an empty argument once the file is
                                                                    // present.
                                                                    WebViewHandler.invoke(amountrFragment.mWebView, "closeCallBack", "");
                                                                    showToast("已保存到手机相册");
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                showToast(StringHelper.getNetworkString());
                                                            }
                                                        });
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                    // Runs as soon as the request callback finishes, before the
                                    // zipped image loads complete, because the zip is
                                    // asynchronous.
                                    dismissDialog();
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    showToast(StringHelper.getNetworkString());
                                    Log.e(t);
                                    dismissDialog();
                                }
                            });


                } catch (Throwable e) {
                    Log.e(e.toString());
                }

            }
        });

    }

    /**
     * Emits the bitmap from onResourceReady, or an error from onLoadFailed, so a failed load ends
     * the zipped Single through onError.
     */
    final Single<Bitmap> getMainPic(String url) {
        return Single.create(emitter ->
                Glide.with((Activity) mContext)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                emitter.onSuccess(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("Image load failed: " + url));
                            }
                        }));
    }

    /**
     * Same emission rule as getMainPic: a failed load ends the zip with an error.
     */
    final Single<Bitmap> getRightTopPic(String url) {
        // Loads the top-right image of the poster.
        return Single.create(emitter -> Glide.with((Activity) mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        emitter.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Exception("Image load failed: " + url));
                    }
                }));
    }

    /**
     * Same emission rule as getMainPic: a failed load ends the zip with an error.
     */
    final Single<Bitmap> getRightBottomPic(String url) {
        // Loads the bottom-right image of the poster.
        return Single.create(emitter -> Glide.with((Activity) mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        emitter.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Exception("Image load failed: " + url));
                    }
                }));
    }


    /**
     * Same emission rule as getMainPic, but the header image is passed through GlideRoundTransform
     * before it is emitted.
     */
    final Single<Bitmap> getHeadPic(String url) {
        return Single.create(emitter -> Glide.with((Activity) mContext)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        emitter.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!emitter.isDisposed())
                            emitter.onError(new Exception("Image load failed: " + url));
                    }
                }));
    }

    /**
     * Fills the hidden share_container layout with the given texts and bitmaps, then draws it into
     * a new bitmap of the container's current size. It returns null when the container is missing.
     */
    final Bitmap generateNew(String qrCode, String topAmount, String bottomAmount, String headTitle, String count, String content, Bitmap mainPic, Bitmap rightTopPic, Bitmap rightBottomPic, Bitmap headPic) {
        Bitmap bitmap = null;
        // The bitmap is assigned before any step that can fail, so a later throw (bad Base64, null
        // amount) returns that blank bitmap, not null. Null comes back only if the container is
        // absent or createBitmap itself throws, for example on a zero width or height before
        // layout.
        try {
            View container = findViewById(R.id.share_container);
            if (null != container) {
                bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
                // The server sends the QR code as Base64 image bytes. Malformed input throws and
                // is caught below.
                byte[] bytes = Base64.decode(qrCode, Base64.DEFAULT);
                Bitmap qrBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ((ImageView) container.findViewById(R.id.img_qr_code)).setImageBitmap(qrBitmap);
                // The price is split on the decimal point so the integer part can be drawn larger,
                // at 23 against 14. For example, "120.00" renders as ¥ / 120 / . / 00. A value
                // with no '.', such as "120", renders as ¥ / 120.
                // A null topAmount throws here, and the whole poster comes back null.
                String[] temp = topAmount.split("\\.");
                // Only the first two pieces are used. For example "1.2.3" splits into three parts
                // and renders as ¥ / 1 / . / 2.
                if (temp.length > 1) {
                    SpanUtils.with((TextView) container.findViewById(R.id.tv_top_amount))
                            .append("¥")
                            .setFontSize(14, true)
                            .append(temp[0])
                            .setFontSize(23, true)
                            .append(".")
                            .append(temp[1])
                            .setFontSize(14, true)
                            .create();
                } else {
                    SpanUtils.with((TextView) container.findViewById(R.id.tv_top_amount))
                            .append("¥")
                            .setFontSize(14, true)
                            .append(topAmount)
                            .setFontSize(23, true)
                            .create();
                }
                TextView bottomTv = container.findViewById(R.id.tv_bottom_amount);
                // The original price is prefixed with the yen sign. A null bottomAmount shows as
                // "¥null".
                bottomTv.setText("\u00A5" + bottomAmount);
                // setFlags replaces every paint flag, anti-aliasing included, so the next line
                // turns anti-aliasing back on after the strike-through is set.
                bottomTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                bottomTv.getPaint().setAntiAlias(true);
                ((ImageView) container.findViewById(R.id.iv_header)).setImageBitmap(headPic);
                ((TextView) container.findViewById(R.id.tv_head_title)).setText(headTitle + " 邀请您参与店内抢购活动");
                ((TextView) container.findViewById(R.id.tv_bottom_content)).setText(headTitle);
                ((ImageView) container.findViewById(R.id.img_main)).setImageBitmap(mainPic);
                ((ImageView) container.findViewById(R.id.img_top)).setImageBitmap(rightTopPic);
                ((ImageView) container.findViewById(R.id.img_bottom)).setImageBitmap(rightBottomPic);
                ((TextView) container.findViewById(R.id.tv_count_desc)).setText(String.format("限量%s份", count));
                ((TextView) container.findViewById(R.id.tv_content)).setText(content);
                // A white background is painted first so transparent parts of the layout become
                // white in the saved image. draw() renders the container at its current laid-out
                // size.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                container.draw(canvas);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return bitmap;
    }


    /**
     * Puts placeholder amounts, 120.00 and a struck-through 190.00, into the share template.
     * generateNew overwrites both when a real poster is made.
     */
    private void generateForFirstTime() {
        try {
            View container = findViewById(R.id.share_container);
            if (null != container) {
                SpanUtils.with((TextView) container.findViewById(R.id.tv_top_amount))
                        .append("¥")
                        .setFontSize(14, true)
                        .append("120")
                        .setFontSize(23, true)
                        .append(".")
                        .append("00")
                        .setFontSize(14, true)
                        .create();
                TextView bottomTv = container.findViewById(R.id.tv_bottom_amount);
                bottomTv.setText("\u00A5" + "190.00");
                bottomTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                bottomTv.getPaint().setAntiAlias(true);

            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, super is skipped and false is returned, so the default Activity back
        // handling never runs. The key either goes to the web fragment or starts the double-press
        // exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Fragment fragment = getVisibleFragment();
            // When the visible fragment is a WebViewFragment, the back press goes to the hosted
            // fragment. If that field is null, the press is ignored.
            if (fragment instanceof WebViewFragment) {
                if (null != amountrFragment)
                    amountrFragment.onKeyDownChild();
            } else {
                finishApp();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishApp() {
        // Two presses within 2000 ms exit. For example, a press at 10000 shows the toast and
        // records 10000. A press at 11500 (a gap of 1500) pops the activities. A press at 12500
        // instead (a gap of 2500) shows the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {// System.currentTimeMillis()无论何时调用，肯定大于2000
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Leaves one activity on the ScreenManager stack and closes the rest.
            ScreenManager.getScreenManager().popAllActivityExceptOne();
        }
    }

    /**
     * 获取当前可见Fragment
     *
     * @return 当前可见的Fragment，没有则为null
     */
    public Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's order. Null entries are skipped.
        for (Fragment fragment : fm.getFragments())
            if (fragment != null && fragment.isVisible())
                return fragment;
        return null;
    }

    @Override
    public boolean inspect() {
        // Inverts whatever the base class returns.
        return !super.inspect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Dispatches by request code. Scan codes go to queryOrder, chooser results go to the
            // web view's RTCallback, 900 goes to every fragment, and 1 answers a JavaScript
            // callback.
            switch (requestCode) {
                // Request codes 1000 and 127 are handled the same way: a non-empty SCAN_RESULT
                // extra is looked up with queryOrder.
                case 1000:
                    try {
                        if (null != data) {
                            String code = data.getStringExtra("SCAN_RESULT");
                            if (!TextUtils.isEmpty(code))
                                queryOrder(code);
                        }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }
                    break;
                case 127:
                    try {
                        if (null != data) {
                            String code = data.getStringExtra("SCAN_RESULT");
                            if (!TextUtils.isEmpty(code))
                                queryOrder(code);
                        }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }
                    break;
                // Chooser results go to the web view's caller only when it is an RTCallback.
                case SimpleWebChromeClient.CHOOSER:
                    if (null != amountrFragment && null != amountrFragment.mWebView) {
                        if (amountrFragment.mWebView.mRTCaller instanceof RTCallback) {
                            ((RTCallback) amountrFragment.mWebView.mRTCaller).onActivityResult(requestCode, resultCode, data);
                        }
                    }
                    break;
                // Each fragment gets the result in its own try, so one fragment that throws does
                // not stop the rest. VipDialog is dismissed only on RESULT_OK.
                case 900:
                    try {
                        if (null != fm) {
                            List<Fragment> fragments = fm.getFragments();
                            if (!fragments.isEmpty()) {
                                for (Fragment fg : fragments) {
                                    if (null != fg) {
                                        try {
                                            fg.onActivityResult(requestCode, resultCode, data);
                                        } catch (Throwable t) {
                                            Log.e(t.toString());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }

                    try {
                        if (Activity.RESULT_OK == resultCode) {
                            VipDialog.dismissDialog();
                        }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }
                    break;
                // The web view carries two tags: the request code it expects (res_c) and a
                // JavaScript function name (res_m). Both are removed before the check, so each
                // pair is used at most once. A null fragment or null data throws and is logged.
                case 1:
                    try {
                        if (Activity.RESULT_OK == resultCode && null != amountrFragment.mWebView) {
                            Object c = amountrFragment.mWebView.getTag(R.id.res_c);
                            Object m = amountrFragment.mWebView.getTag(R.id.res_m);
                            ViewHelper.removeTagFromView(amountrFragment.mWebView, R.id.res_c);
                            ViewHelper.removeTagFromView(amountrFragment.mWebView, R.id.res_m);
                            // Only when the stored code matches are the non-null extras gathered
                            // into a map. The map is sent as JSON to the function named by res_m.
                            // For example, extras {a=1, b=null} become {"a":1}.
                            if (StringHandler.equals(c, requestCode)) {
                                Map<String, Object> params = new HashMap<>();
                                Bundle bundle = data.getExtras();
                                if (null != bundle) {
                                    Set<String> keys = bundle.keySet();
                                    for (String key : keys) {
                                        Object value = bundle.get(key);
                                        if (null != value) {
                                            params.put(key, value);
                                        }
                                    }
                                }
                                WebViewHandler.invoke(amountrFragment.mWebView, String.valueOf(m), new Gson().toJson(params));
                            }
                        }
                        // Whether or not the tag matched, the result also goes to the web view's
                        // RTCallback.
                        if (null != amountrFragment && null != amountrFragment.mWebView)
                            if (amountrFragment.mWebView.mRTCaller instanceof RTCallback) {
                                ((RTCallback) amountrFragment.mWebView.mRTCaller).onActivityResult(requestCode, resultCode, data);
                            }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }
                default:
                    break;
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }

    }

    /**
     * Routes a scanned code. It stops with a toast when offline. An all-digit code opens the food
     * manager page with the code as bar_code. Anything else is posted to the scan endpoint, and
     * the response data decides which page opens.
     */
    private void queryOrder(String code) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            if (StringHelper.isAllNumber(code)) {
                ParameterBean bean = new ParameterBean();
                // The target activity is named from the app's package name plus a fixed class
                // path, and it is opened through DispatchPage.
                bean.androidAddress = mContext.getPackageName() + ".foodmanager.FoodManagerActivity";
                bean.androidParam = new HashMap<>();
                bean.androidParam.put("bar_code", code);
                bean.androidParam.put("url", ServerHelper.buildServer("/HuiLife_Api/FoodManager/foodAddSingle.php"));
                DispatchPage.dispatchPage(mContext, bean, AmountFragment.class.getSimpleName());
                return;
            }
            // The progress dialog is shown only for the server path. Both callbacks and the outer
            // catch dismiss it.
            showsDialog();

            final IntrepidApplication instance = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<ParameterRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                            .tag(mContext)
                            .params("id", instance.getId())
                            .params("pid", instance.getPid())
                            .params("token", instance.getToken())
                            .params("store_id", SharedPrefsHelper.getValue("store_id"))
                            .params("url", code),
                    new Callback<ParameterRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ParameterRespBean body) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                    // If dispatchPage returns false, a retry-later toast is shown.
                                    if (!DispatchPage.dispatchPage(mContext, body.data, AmountFragment.class.getSimpleName()))
                                        showToast("请稍后重试");
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // A network failure here is only logged and the dialog closed, with no
                            // toast.
                            Log.e(t);
                            dismissDialog();
                        }
                    });
        } catch (Throwable t) {
            dismissDialog();
            Log.e(t);
        }

    }

}
