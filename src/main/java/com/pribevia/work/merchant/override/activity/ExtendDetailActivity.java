/*
 * Shows the detail page for one promotional activity, identified by an id passed in the launch
 * intent. initData sets up the WebView and three lists, then queryData posts the id, along with
 * the app's user id and token, to the server. updatePage copies the response into the header
 * views, the HTML body and the three backing lists, and stores click payloads as view tags. Every
 * dismissDialog call re-runs finishRefreshHandler. That method shows either the empty-state tip or
 * the content, depending only on whether the case list is empty. The tip icon opens a full-screen
 * popup that copies a contact number and may open another installed app after a delay.
 */
package com.pribevia.work.merchant.override.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.CaseAdapter;
import com.pribevia.work.merchant.override.adapter.FeatureAdapter;
import com.pribevia.work.merchant.override.adapter.FunctionAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.ComponentBean;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.JiaInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.ExtendDetailRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendDetailDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.AppHelper;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout views below are assigned by the generated ViewBinder, so they are null until binding
 * has run and again after unbind.
 */
public class ExtendDetailActivity extends BaseActivity {

    /**
     * Read from the "data" intent extra in initSetting and sent as info_id in every detail query;
     * null if the extra was missing.
     */
    private String mInfoId;

    /**
     * Kept so updatePage and onClick can refresh or drive the lists; each is assigned inside
     * initData's setAdapter calls.
     */
    private Adapter mFeatureAdapter;
    private Adapter mFunctionAdapter;
    private Adapter mCaseAdapter;

    ImageView iv_back;
    ImageView iv_tip;
    ImageView iv_top;
    TextView tv_tip;
    TextView tv_way;
    TextView tv_case;
    TextView tv_name;
    TextView tv_title;
    TextView tv_right;
    TextView tv_left;
    TextView tv_content;
    TextView tv_preview;
    RecyclerView rv_way;
    RecyclerView rv_case;
    RecyclerView rv_feature;
    ScrollView scroll_view;
    View view_bg;
    WebView wv_container;

    View ll_pic;
    View ll_way;
    View ll_case;
    View rl_top;
    View tips;
    View rl_bottom;

    /**
     * The adapters hold these exact list instances, so the lists are only ever filled in place
     * with addAll and never replaced.
     */
    private final List<CaseInfoBean> mFeatures = new ArrayList<>();
    private final List<CaseInfoBean> mFunctions = new ArrayList<>();
    private final List<CaseInfoBean> mCases = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_extend_detail;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // An alpha of 00 makes the status bar fully transparent, so the top image can draw
            // underneath it.
            setStatusColor("#00FFFFFF");
            Intent intent = getIntent();
            // Uses the same "data" key that the static startActivity puts the id under.
            mInfoId = IntentHelper.getValue(intent, "data");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // The WebView is configured before queryData runs at the end of this method, so the HTML
        // loaded by updatePage gets these settings and clients.
        initWebSet();
        rv_feature.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_feature.setLayoutManager(manager);
        // A tapped feature goes to DispatchPage, using this class name as the source; if
        // DispatchPage returns false, the bean is only logged.
        rv_feature.setAdapter(mFeatureAdapter = new FeatureAdapter(mContext, mFeatures)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        super.onItemClick(v, position);
                        try {
                            CaseInfoBean bean = mFeatures.get(position);
                            if (!DispatchPage.dispatchPage(mContext, bean, ExtendDetailActivity.class.getSimpleName())) {
                                Log.e(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
        // Puts 3dp on each inner edge and none on the outer edges. For three items, index 0 gets
        // left 0 and right 3, index 1 gets left 3 and right 3, and index 2 gets left 3 and right
        // 0, giving 6dp gaps with flush ends.
        rv_feature.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_3 = (int) ResourcesHelper.getDimension(R.dimen.dp_3);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    int index = parent.getChildLayoutPosition(view);
                    // Compares against mFeatures.size(), so the last-item check follows the
                    // backing list rather than the adapter count.
                    outRect.right = mFeatures.size() - 1 == index ? 0 : this.WIDTH_3;
                    outRect.left = 0 == index ? 0 : this.WIDTH_3;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // The orientation is changed after the manager is attached, which turns the feature list
        // into a horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_way.setNestedScrollingEnabled(false);
        // Nested scrolling is off for all three lists, so they scroll with the outer ScrollView
        // instead of on their own.
        rv_way.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_way.setAdapter(mFunctionAdapter = new FunctionAdapter(mContext, mFunctions)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        super.onItemClick(v, position);
                        try {
                            CaseInfoBean bean = mFunctions.get(position);
                            if (!DispatchPage.dispatchPage(mContext, bean, ExtendDetailActivity.class.getSimpleName())) {
                                Log.e(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
        rv_way.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Despite its name, index is true for even layout positions. Position 0 gets
                    // left 12dp and right 6dp, position 1 gets left 6dp and right 12dp, position 2
                    // is even again, and every item gets 10dp below it.
                    boolean index = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.left = index ? WIDTH_12 : WIDTH_6;
                    outRect.right = index ? WIDTH_6 : WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        rv_case.setNestedScrollingEnabled(false);
        rv_case.setLayoutManager(new LinearLayoutManager(mContext));
        rv_case.setAdapter(mCaseAdapter = new CaseAdapter(mContext, mCases)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        super.onItemClick(v, position);
                        try {
                            CaseInfoBean bean = mCases.get(position);
                            if (!DispatchPage.dispatchPage(mContext, bean, ExtendDetailActivity.class.getSimpleName())) {
                                // When DispatchPage cannot handle a case, its path is passed to
                                // SharedHelper.launchMiniProgram before the bean is logged.
                                SharedHelper.launchMiniProgram(bean.path);
                                Log.e(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
        rv_case.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    boolean index = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.left = index ? WIDTH_12 : WIDTH_6;
                    outRect.right = index ? WIDTH_6 : WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The first load is started here, after the adapters exist, so updatePage's
        // notifyDataSetChanged calls reach attached lists.
        queryData();
    }

    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Called when connectivity returns; the page is fetched again only if no cases have loaded, so
     * a screen that already shows content is not reloaded.
     */
    @Override
    public int onConnected(int action) {
        try {
            if (mCases.isEmpty()) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(action);
    }

    /**
     * Every dismissal, whether after success, failure or no network, re-evaluates the empty and
     * content visibility through finishRefreshHandler.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSet() {
        try {
            WebSettings settings = wv_container.getSettings();
            settings.setBlockNetworkImage(false);
            settings.setJavaScriptEnabled(true);
            // Exposes this activity to page scripts under the name "android"; this is guarded to
            // API 17 and above.
            if (Build.VERSION.SDK_INT >= 17) wv_container.addJavascriptInterface(this, "android");
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the constant
            // exists only from API 21, hence the guard.
            if (Build.VERSION.SDK_INT >= 21) settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // The chrome client turns page alerts into toasts and only logs progress and titles.
            wv_container.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    showToast(message);
                    // Confirming the result lets the page's alert call return, and returning true
                    // stops the WebView from showing its own dialog.
                    result.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    Log.e(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    Log.e(title);
                }
            });
            wv_container.setWebViewClient(new SimpleWebViewClient() {
                // Created once per client and passed to updateCookie on every finished page, so it
                // persists across all loads in this WebView.
                private final Map<String, String> mCookies = new HashMap<>();

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean result = super.shouldOverrideUrlLoading(view, url);
                    // If the base client does not handle the URL, it is loaded through
                    // WebViewHandler with headers added. Returning true in every case means the
                    // WebView never follows a link on its own.
                    if (!result) WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // updateCookie runs only after the base client's onPageFinished work is done.
                    updateCookie(mCookies, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Log.e(error);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Log.e(description);
                    // Hide the preview on unreachable host, failed connection or unresolved host
                    if (errorCode == -8 || errorCode == -6 || errorCode == -2) {
                        ll_pic.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Target of the four bound click listeners; any exception is logged, so a bad tag or empty
     * list never crashes the screen.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_tip:
                    showPopupWindow();
                    break;
                case R.id.tv_left:
                    // The left button reuses the case list's click path at position 0, so it
                    // behaves like a tap on the first case.
                    if (mCaseAdapter != null) mCaseAdapter.onItemClick(v, 0);
                    break;
                case R.id.tv_right:
                    // The payload comes from updatePage, which tags tv_right with infoBean.create.
                    // The button does nothing until a response with info has loaded.
                    ParameterBean bean = (ParameterBean) v.getTag(R.id.tag_key);
                    if (bean != null && !DispatchPage.dispatchPage(mContext, bean, ExtendDetailActivity.class.getSimpleName())) {
                        Log.e(bean);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showPopupWindow() {
        try {
            // The popup data comes from updatePage's tag on iv_tip; with no tag set, the click is
            // ignored.
            JiaInfoBean bean = (JiaInfoBean) iv_tip.getTag(R.id.tag_key);
            if (bean != null) {
                @SuppressLint("InflateParams")
                View view = View.inflate(mContext, R.layout.layout_extend_tip, null);
                // A match-parent popup covers the whole screen, so its translucent background dims
                // everything behind the sheet.
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ImageView iv_before = view.findViewById(R.id.iv_before);
                TextView tv_before = view.findViewById(R.id.tv_before);
                ImageView iv_close = view.findViewById(R.id.iv_close);
                ImageView iv_pic = view.findViewById(R.id.iv_pic);
                TextView tv_author = view.findViewById(R.id.tv_name);
                TextView tv_info = view.findViewById(R.id.tv_info);
                TextView tv_recommend = view.findViewById(R.id.tv_recommend);
                ImageView iv_code = view.findViewById(R.id.iv_code);
                TextView tv_code = view.findViewById(R.id.tv_code);
                TextView btn_open = view.findViewById(R.id.btn_open);
                // The server text contains literal backslash-n pairs; these are turned into real
                // line breaks before display.
                String content = StringHandler.defVal(bean.content).replace("\\n", "\n");

                ImageHelper.imageLoader(mContext, iv_before, bean.pic, 60, R.mipmap.default_image);
                ImageHelper.imageLoader(mContext, iv_pic, bean.image, 60, R.mipmap.default_image);
                ImageHelper.imageLoader(mContext, iv_code, bean.code, R.mipmap.default_image);
                tv_before.setText(bean.subtitle);
                tv_author.setText(bean.author);
                tv_info.setText(content);
                tv_recommend.setText(bean.notice);
                tv_code.setText(bean.number);
                btn_open.setText(bean.name);

                // The open button and the close icon share this listener, and the window is
                // dismissed after the switch in both cases. Only btn_open does any other work.
                View.OnClickListener listener = v -> {
                    try {
                        switch (v.getId()) {
                            case R.id.btn_open:
                                // Copy the contact number, then open the first launchable app from the list
                                String number = getNumber(bean.number);
                                if (!StringHandler.isEmpty(number)) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", number));
                                    try {
                                        // Stays -1 unless a launchable component is found, and a
                                        // value of 1 means the delayed task will show the toast
                                        // instead.
                                        int code = -1;
                                        List<ComponentBean> components = bean.components;
                                        if (components != null && !components.isEmpty()) {
                                            for (ComponentBean componentBean : components) {
                                                try {
                                                    String pkg = componentBean.pkg;
                                                    String cls = componentBean.cls;
                                                    // Entries missing a package or a class name are
                                                    // skipped, not treated as errors.
                                                    if (StringHandler.isEmpty(pkg) || StringHandler.isEmpty(cls)) continue;
                                                    ComponentName componentName = new ComponentName(pkg, cls);
                                                    Intent action = new Intent("android.intent.action.MAIN");
                                                    action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    action.addCategory("android.intent.category.LAUNCHER");
                                                    action.setComponent(componentName);
                                                    // Only a component that AppHelper reports as
                                                    // resolvable is used, so the loop picks the first
                                                    // listed app that can start.
                                                    if (!AppHelper.resolveActivity(mContext, action)) continue;
                                                    showsDialog("正在打开应用...");
                                                    code = 1;
                                                    // The launch waits 2000 ms while the loading dialog
                                                    // is shown. The window is dismissed at once, and the
                                                    // toast and dialog dismissal come after
                                                    // startActivity.
                                                    v.postDelayed(() -> {
                                                        try {
                                                            startActivity(action);
                                                        } catch (Throwable e) {
                                                            try {
                                                                Log.e(e);
                                                            } catch (Throwable ex) {
                                                                showToast("联系方式已复制粘贴板");
                                                                dismissDialog();
                                                                throw ex;
                                                            }
                                                        }
                                                        showToast("联系方式已复制粘贴板");
                                                        dismissDialog();
                                                    }, 2000);
                                                    // Stops at the first launchable component, so at
                                                    // most one app is started per tap.
                                                    break;
                                                } catch (Throwable e) {
                                                    Log.e(e);
                                                }
                                            }
                                        }
                                        // With no usable component, the copied-number toast is
                                        // shown at once, and no app is opened.
                                        if (1 != code) showToast("联系方式已复制粘贴板");
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                                break;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Runs after every click, including when number is empty and nothing was
                    // copied.
                    try {
                        window.dismiss();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                btn_open.setOnClickListener(listener);
                iv_close.setOnClickListener(listener);
                // The popup is focusable, so the back key reaches this content view and closes the
                // popup rather than the activity.
                view.setOnKeyListener((v, keyCode, event) -> {
                    try {
                        if (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing()) {
                            window.dismiss();
                            return true;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return false;
                });
                window.setFocusable(true);
                // 0x20000000 is black at an alpha of 0x20, about 12 percent, a faint dim behind
                // the sheet.
                window.setBackgroundDrawable(new ColorDrawable(0x20000000));
                window.setClippingEnabled(false);
                // The popup is anchored at the bottom centre and lifted by the virtual navigation
                // bar's height when ViewHelper reports that there is one; otherwise the offset is
                // 0.
                window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Keeps only the part after the first colon, trying an ASCII colon first and then a full-width
     * one. That remainder is passed to StringHandler.reduce with a single space. Text without a
     * colon is returned unchanged, and so is null or empty input. For "ID: ab", the substring is "
     * ab" before reduce.
     */
    private String getNumber(String number) {
        try {
            if (!StringHandler.isEmpty(number)) {
                String key = ":";
                int index = number.indexOf(key);
                if (index < 0) {
                    key = "：";
                    index = number.indexOf(key);
                }
                // index + 1 skips the colon itself; both colons are a single char, so the same
                // offset works for either.
                if (index >= 0) number = StringHandler.reduce(number.substring(index + 1), new String[]{" "});
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return number;
    }

    /**
     * Only an empty case list decides the empty state, so a page whose features and functions
     * arrived but whose cases did not still shows the tip.
     */
    private void finishRefreshHandler() {
        try {
            boolean isEmpty = mCases.isEmpty();
            // rl_bottom and scroll_view copy iv_top's visibility, so they depend on the line above
            // having run first.
            tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            iv_top.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            rl_bottom.setVisibility(iv_top.getVisibility());
            scroll_view.setVisibility(iv_top.getVisibility());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Fills the page from a successful response; when bean.info is null, nothing changes and the
     * empty state stays.
     */
    private void updatePage(ExtendDetailDataBean bean) {
        try {
            ExtendInfoBean infoBean = bean.info;
            if (infoBean != null) {
                JiaInfoBean infoBean2 = infoBean.info;
                // These tags are the payloads read later by onClick for tv_right and by
                // showPopupWindow for iv_tip.
                tv_right.setTag(R.id.tag_key, infoBean.create);
                ImageHelper.imageLoader(mContext, iv_top, infoBean.pic);
                ImageHelper.imageLoader(mContext, iv_tip, infoBean.tip, R.mipmap.tip_extend);
                // The tip icon is hidden when there is no popup data, or when StringHandler.equals
                // matches its state to 1.
                iv_tip.setVisibility(infoBean2 == null || StringHandler.equals(1, infoBean2.state) ? View.GONE : View.VISIBLE);
                iv_tip.setTag(R.id.tag_key, infoBean2);
                tv_title.setText(infoBean.typeName);
                tv_name.setText(infoBean.title);
                tv_content.setText(infoBean.brief);
                tv_tip.setText(StringHandler.format("%s个商家在用，完成%s笔订单", infoBean.shopUseNum, infoBean.orderNum));
                tv_way.setText("活动推广方法");
                tv_case.setText("案例说明");
                tv_preview.setText("活动预览图");
                // The server HTML and the snippet from SystemHelper.htmlHandler("img", "video")
                // are joined and loaded as UTF-8 text/html.
                wv_container.loadData(StringHandler.format("%s%s", infoBean.content, SystemHelper.htmlHandler("img", "video")), "text/html;charset=utf-8", "utf-8");
                tv_left.setText("体验此活动");
                tv_right.setText("创建同款活动");
                List<CaseInfoBean> benList = infoBean.generalizeFunList;
                // The lists are appended with addAll and never cleared, so each successful call
                // adds to whatever is already there.
                if (benList != null && !benList.isEmpty()) mFunctions.addAll(benList);
                if (mFunctionAdapter != null) mFunctionAdapter.notifyDataSetChanged();
                List<CaseInfoBean> featureList = infoBean.featureList;
                if (featureList != null && !featureList.isEmpty()) mFeatures.addAll(featureList);
                if (mFeatureAdapter != null) mFeatureAdapter.notifyDataSetChanged();
                List<CaseInfoBean> caseList = infoBean.caseInfo;
                if (caseList != null && !caseList.isEmpty()) mCases.addAll(caseList);
                if (mCaseAdapter != null) mCaseAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * With no connection, shows the network message and calls dismissDialog, which also applies
     * the empty state. Otherwise, shows the loading dialog and posts the request.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            // The request is tagged with mContext, so OkGo can find it by that tag. It sends the
            // user id and token from the application along with mInfoId.
            RequestHelper.execute(OkGo.<ExtendDetailRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsInfo.php")).tag(mContext).params("id", application.getId()).params("token", application.getToken())
                    .params("info_id", mInfoId), new Callback<ExtendDetailRespBean, Throwable>() {
                @Override
                public void onSuccessful(ExtendDetailRespBean respBean) {
                    try {
                        // The page is updated only when statusCodeHandler returns false.
                        if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                            updatePage(respBean.data);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Runs after both success and exception, so the loading dialog never stays up
                    // after a response.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Uses the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed.
     * The extra args are not read.
     */
    public static void startActivity(String infoId, Object... args) {
        try {
            Intent action = new Intent();
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = IntrepidApplication.getInstance();
            action.setClass(context, ExtendDetailActivity.class).putExtra("data", infoId);
            context.startActivity(action);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
