/*
 * Shows a customer page in a WebView inside a pull-to-refresh layout, with a native title bar and
 * a tip view for a lost connection. The URL comes from the "url" intent extra, or, when that is
 * empty, from a default built from the current user id. Refresh, load-more, reconnection,
 * valid-state callbacks and taps on the tip all reload the page. Each finished load dismisses the
 * loading dialog, which stops the refresh animations and swaps the tip and the content by
 * connection state. Page script can call switchPage to hand filters to IndexActivity and close.
 */
package com.pribevia.work.merchant.override.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.base.WebBaseActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.HashMap;
import java.util.Map;

public class MyCustomersActivity extends WebBaseActivity implements
        OnRefreshLoadMoreListener {

    /**
     * Set from the intent in initSetting; initData replaces it with the default address when it is
     * still empty.
     */
    private String mUri;

    View root_container;

    MultipleTitleBar mtb_title;

    TextView title_left_name;

    TextView tv_tips;

    SmartRefreshLayout srl_container;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_customers;
    }

    @Override
    public void initSetting() {
        // Failures are logged rather than thrown, so the screen still opens even if reading the
        // intent fails.
        try {
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            mUri = IntentHelper.getValue(intent, "url");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Passes three quarters of the status bar height, truncated to an int, as padding; a 75 px
        // bar gives 56.
        ViewHelper.setPadding(root_container, (int) (ViewHelper
                .getStatusHeight() * 0.75f));
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15),
                Color.parseColor("#FE9E30"))
                .setTitle("我的顾客", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#222222"))
                .setRightText("会员管理", ResourcesHelper.getDimension(R.dimen.sp_15),
                        Color.parseColor("#FE9E30"));
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // Both pull directions report to this activity, and onLoadMore simply reloads the page, as
        // onRefresh does.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // The WebView is configured before the first load so that the JavaScript bridge and both
        // clients are in place for it.
        initWebView();
        if (StringHandler.isEmpty(mUri)) {
            // The default page address carries the current user id as the userIdBuss query value.
            mUri = ServerHelper.buildServer(StringHandler.format("/HuiLife_Api/front/customer/index" +
                    ".html#/customer/my-customer?userIdBuss=%s", IntrepidApplication.getInstance().getUid()));
        }
        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int code) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(code);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_tips:
                    // The tip is visible only while disconnected, so tapping it retries by
                    // reloading the page.
                    onRefresh(srl_container);
                    break;
                case R.id.cv_manage:
                    Intent intent = new Intent();
                    // The manage card opens CardManageActivity from the activity context.
                    intent.setClass(mContext,CardManageActivity.class);
                    startActivity(intent);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> int onValidState(T t) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(t);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        try {
            if (null != wv_container) {
                // A reload ends in onPageFinished and then dismissDialog, which is what stops the
                // refresh animation started by the pull.
                wv_container.reload();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Page script calls this as android.switchPage(json) on a WebView background thread, which is
     * why the broadcast and finish are moved to the UI thread. index and number select the target
     * in IndexActivity, and title is sent as "title=<value>". search, start, end and tag go to
     * static Config fields, where String.valueOf turns a missing key into the text "null". An
     * empty map does nothing.
     */
    @JavascriptInterface
    public void switchPage(String jsonString) {
        try {
            Map<String, Object> parameter = WebViewHandler.
                    convert(jsonString);
            if (!parameter.isEmpty()) {
                int subscript = NumberHelper.getIntegerN(parameter.get("index"));
                int radio = NumberHelper.getIntegerN(parameter.get("number"));
                // The values are read into locals before the lambda, which can capture only
                // effectively final variables.
                String value = String.valueOf(parameter.get("title"));
                Config.SEARCHTIME = String.valueOf(parameter.get("search"));
                Config.STARTTIME = String.valueOf(parameter.get("start"));
                Config.ENDTIME = String.valueOf(parameter.get("end"));
                Config.TIMETAG = String.valueOf(parameter.get("tag"));
                runOnUiThread(() -> {
                    try {
                        IndexActivity.sendSwitchBroadcast(subscript, radio,
                                StringHandler.format("title=%s", value));
                        finish();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // This runs on every dialog dismissal, including the one after each page load, so the
        // refresh state and visibility follow every load.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        try {
            // The dialog shown here is closed from onPageFinished through dismissDialog.
            showsDialog();
            if (null != wv_container) {
                WebSettings settings = wv_container.getSettings();
                settings.setBlockNetworkImage(false);
                settings.setJavaScriptEnabled(true);
                // Exposes this activity's @JavascriptInterface methods, namely switchPage, to page
                // scripts under the name "android".
                wv_container.addJavascriptInterface(this, "android");
                settings.setUseWideViewPort(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDomStorageEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From API 21, compatibility mode lets an HTTPS page load some HTTP content
                    // instead of blocking all of it.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                wv_container.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        try {
                            showToast(message);
                            result.confirm();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        return true;
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        try {
                            super.onProgressChanged(view, newProgress);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        try {
                            super.onReceivedTitle(view, title);
                            Log.e(title);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
                wv_container.setWebViewClient(new SimpleWebViewClient() {

                    // Each client instance keeps its own map, which is passed to updateCookie
                    // after each page finishes.
                    private final Map<String, String> mCookies = new HashMap<>();

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links the base client does not handle are loaded in this same view
                        // through loadUrlAndAddHeader. Returning true in every case keeps the
                        // WebView from loading the URL by itself.
                        if (!super.shouldOverrideUrlLoading(view, url)) {
                            WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        updateCookie(mCookies, url);
                        MyCustomersActivity.this.dismissDialog();
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        try {
                            super.onReceivedError(view, request, error);
                            // Errors are only logged; neither error callback changes the dialog,
                            // the tip or the refresh state.
                            Log.e(new Gson().toJson(error));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        try {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            Log.e(errorCode, description);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                // Both animations are ended because either a pull down or a pull up may have
                // started this load.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // tv_tips and srl_container get opposite flags, so while disconnected the tip
                // takes the place of the content and a tap on it retries.
                boolean state = hasConnected();
                ViewHelper.setVisibility(tv_tips, !state);
                ViewHelper.setVisibility(srl_container, state);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
