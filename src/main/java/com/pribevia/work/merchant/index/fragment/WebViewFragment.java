/*
 * Hosts a BaseWebView inside a pull-to-refresh layout, loads the URL passed through newInstance,
 * and bridges native results back to the page. The view is built in onCreateView and wired in
 * onViewCreated, which also registers an "authlogin" receiver that onDestroyView unregisters; the
 * WebView itself lives until onDestroy. Activity results either hand picked image paths to a
 * JavaScript callback stored in mWebView.mCaller, or send a scanned code to queryOrder, which
 * opens a local page or asks the server which page to dispatch. Back presses walk the WebView
 * history before asking the host activity to finish.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.base.BaseWebView;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.index.MainWebActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.WechatUserBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.WechatUserRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.LoginHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class WebViewFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private static final String H5_URL = "h5_url";
    private static final String H5_STATUE_BAR = "h5_statue_bar";
    SwipeRefreshLayout refreshLayout;
    FrameLayout rootView;
    /**
     * Set before the WeChat user request and cleared after the first non-empty openid is pushed to
     * the page, so that push happens once per request.
     */
    private boolean isChange;
    public BaseWebView mWebView;
    /**
     * True only between onCreateView and onDestroyView; getWebView uses it to hide a WebView whose
     * view has been torn down.
     */
    private boolean mIsWebViewAvailable;
    private ReceiveBroadCast receiveBroadCast;

    public static WebViewFragment newInstance(String url, boolean isBlack) {
        Bundle args = new Bundle();
        args.putString(H5_URL, url);
        // The status-bar flag is read back only for logging in onViewCreated.
        args.putBoolean(H5_STATUE_BAR, isBlack);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is rebuilt on the same fragment instance, the previous WebView is
        // destroyed before it is replaced.
        if (mWebView != null) {
            mWebView.destroy();
        }
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // Binding must come before addView, because rootView stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this, view);
        mWebView = new BaseWebView(getContext(), this);
        mWebView.init();
        mIsWebViewAvailable = true;
        rootView.addView(mWebView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString(H5_URL);
            Log.e("11111", "WebViewFragment url == " + url);
            Log.e("11111", "WebViewFragment isBlack == " + bundle.getBoolean(H5_STATUE_BAR));
            mWebView.loadUrl(url);

            // Pulling down stops the spinner at once and reloads the current page.
            refreshLayout.setOnRefreshListener(() -> {
                refreshLayout.setRefreshing(false);
                mWebView.reload();
            });

            // The layout counts as able to scroll up whenever the WebView is scrolled below its
            // top, so a pull starts a refresh only at the top of the page.
            refreshLayout.setOnChildScrollUpCallback((parent, child) -> mWebView.getScrollY() > 0);
        }

        //注册广播接收者
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("authlogin");
        // Registered on every onViewCreated and balanced by the unregister in onDestroyView.
        getContext().registerReceiver(receiveBroadCast, intentFilter);

        //判断模式
        try {
            // A stored mode that fails to parse falls back to 0. Example: a stored "2" gives MODE
            // 2, which disables pull-to-refresh; an unparsable value gives 0, which enables it.
            Config.MODE = Integer.parseInt(SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "mode"));
        } catch (Exception throwable) {
            Config.MODE = 0;
        }
        if (Config.MODE != 0) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        // The WebView is resumed before the superclass call, while onPause pauses it after the
        // superclass call.
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Only the view is gone here, so mWebView is kept, but getWebView now returns null.
        mIsWebViewAvailable = false;
        if (receiveBroadCast != null) {
            getContext().unregisterReceiver(receiveBroadCast);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and released only when the fragment itself is destroyed.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (Activity.RESULT_OK == resultCode) {
                Bundle bundle = data.getExtras();
                // The JavaScript callback name is stored under key 10. It is removed on a
                // successful result, whether or not it gets used.
                String callback = mWebView.mCaller.remove(10);
                if (bundle != null && !StringHandler.isEmpty(callback)) {
                    // Only BillHotGalleryBean elements of a Collection contribute their image, and
                    // anything else is skipped. A non-collection gives an empty list, and an
                    // exception keeps the paths gathered so far. The callback still receives the
                    // JSON list.
                    Object list = bundle.get("data");
                    if (list != null) {
                        List<String> paths = new ArrayList<>();
                        try {
                            if (list instanceof Collection) {
                                for (Object object : (Collection) list) {
                                    if (object instanceof BillHotGalleryBean) {
                                        paths.add(String.valueOf(((BillHotGalleryBean) object).image));
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        WebViewHandler.invoke(mWebView, callback, WebViewHandler.toJson(paths));
                    }
                }
            }
        } else if (requestCode == 1000) {
            if (null != data) {
                // A non-empty scan result is passed to queryOrder; a cancelled scan returns null
                // data and is ignored.
                String code = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(code)) {
                    queryOrder(code);
                }
            }
        }
    }

    /**
     * 处理扫码结果：纯数字条码跳转菜品添加页，否则请求服务端后分发页面
     */
    private void queryOrder(String barCode) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            // Example: a code that isAllNumber accepts, such as "6901234567890", opens
            // FoodManagerActivity with bar_code and the food-add URL and makes no request. Any
            // other code goes to the server.
            if (StringHelper.isAllNumber(barCode)) {
                ParameterBean parameterBean = new ParameterBean();
                parameterBean.androidAddress = mContext.getPackageName() + ".foodmanager.FoodManagerActivity";
                parameterBean.androidParam = new HashMap<>();
                parameterBean.androidParam.put("bar_code", barCode);
                parameterBean.androidParam.put("url", ServerHelper.buildServer("/HuiLife_Api/FoodManager/foodAddSingle.php"));
                DispatchPage.dispatchPage(mContext, parameterBean, AmountFragment.class.getSimpleName());
                return;
            }
            // The dialog is dismissed on success, on failure, or if building the request throws.
            showsDialog();
            IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<ParameterRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                            .tag(mContext)
                            .params("id", intrepidApplication.getId())
                            .params("pid", intrepidApplication.getPid())
                            .params("token", intrepidApplication.getToken())
                            .params("store_id", SharedPrefsHelper.getValue("store_id"))
                            .params("url", barCode)
                    , new Callback<ParameterRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ParameterRespBean parameterRespBean) {
                            try {
                                // The retry toast appears only when the status handler does not
                                // handle the response and dispatchPage also reports that no page
                                // was opened.
                                if (!StatusHandler.statusCodeHandler(mContext, parameterRespBean) && !DispatchPage.dispatchPage(mContext, parameterRespBean.data, AmountFragment.class.getSimpleName())) {
                                    showToast("请稍后重试");
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable throwable) {
            dismissDialog();
            Log.e(throwable);
        }
    }

    // 返回键
    public void onKeyDownChild() {
        // Back first steps through WebView history. Only at its start does it ask an IndexActivity
        // or MainWebActivity host to finish the app, and other hosts do nothing.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        if (getActivity() instanceof IndexActivity) {
            ((IndexActivity) getActivity()).finishApp();
        } else if (getActivity() instanceof MainWebActivity) {
            ((MainWebActivity) getActivity()).finishApp();
        }
    }

    /**
     * 获取微信用户信息
     */
    private void getWechatUserInfo(String code) {
        // The WeChat user info request has no network check fallback beyond a toast, uses
        // 30-second connect and read timeouts, and shows a dialog until the callback ends.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            isChange = true;
            showsDialog();
            RequestHelper.execute(OkGo.<WechatUserRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000011.php"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("code", code)
                            .connTimeOut(30000L).readTimeOut(30000L)
                    , new Callback<WechatUserRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(WechatUserRespBean wechatUserRespBean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, wechatUserRespBean, 0)) {
                                    WechatUserBean userBean = wechatUserRespBean.data;
                                    if (userBean != null) {
                                        String img = userBean.weinxin_pic;

                                        Log.e("11111", "请求微信信息回调  头像 ========== " + img);

                                        String openid = userBean.weixin_number;

                                        Log.e("11111", "请求微信信息回调  openid ========== " + openid);

                                        // Example: with isChange true and a returned openid equal
                                        // to the stored weixin_number, the user is warned but the
                                        // openid is still passed to getWxId on the page. It is
                                        // then stored either way.
                                        if (!TextUtils.isEmpty(openid)) {
                                            if (isChange) {
                                                if (openid.equals(SharedPrefsHelper.getValue("weixin_number"))) {
                                                    showToast("你要更换的账号一样，请检查后再试");
                                                }
                                                isChange = false;
                                                mWebView.loadUrl("javascript:getWxId('" + openid + "')");
                                            }
                                            SharedPrefsHelper.putValue("weixin_number", openid);
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * On an "authlogin" broadcast, the stored authcode (empty if none) is passed to the page's
     * getAppId callback, provided the WebView still exists.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String authcode = SharedPrefsHelper.getValue("authcode", "");

            Log.e("11111", "webViewFragment收到广播  code ========== " + authcode);

            if (mWebView != null) {
                WebViewHandler.invoke(mWebView, "getAppId", authcode);
            }
        }
    }

    @Override
    public void setRefreshLayout(boolean enabled) {
        super.setRefreshLayout(enabled);
        // refreshLayout is null until ButterKnife binds the view, so calls before onCreateView
        // only update the base class.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }
}
