/*
 * Shows a web page in a WebView inside a pull-to-refresh layout. newInstance stores the chosen
 * address in the arguments, initialData reads it into mUri, and initialView configures the WebView
 * and loads it. Finished pages, errors and full progress all end the refresh through
 * finishRefreshHandler, which shows tips_container only while the WebView sits on about:blank.
 * Error handlers swap a failed page for about:blank, so pull-to-refresh, reconnecting or tapping
 * the tip then goes back to the failed page or reloads it; the back key walks the history while
 * connected.
 */
package com.pribevia.work.merchant.override.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.RefreshFragment;
import com.pribevia.work.merchant.override.callback.KeyCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class SupportTwoFragment
        extends RefreshFragment
        implements KeyCallback {

    WebView wv_container;

    View tips_container;
    AppCompatTextView tv_tips;

    /**
     * 默认网址
     */
    private final String
            DEFAULT_URI =
            "about:blank";

    /**
     * 网址
     */
    private String mUri;

    public SupportTwoFragment() {
        super();
    }

    /**
     * The result of StringHandler.find over a fixed address and the given uri values is stored
     * under "data", the key initialData reads; called with no arguments, uri is an empty array,
     * not null.
     */
    public static SupportTwoFragment newInstance(String... uri) {
        SupportTwoFragment fragment = new SupportTwoFragment();
        Bundle args = new Bundle();
        final String s = StringHandler.find("http://www.shop.example/", uri);
        args.putString("data", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initialData() {
        try {
            super.initialData();
            // Without arguments mUri stays null, and initialView passes that null on to
            // WebViewHandler.
            Bundle data = getArguments();
            if (null != data) {
                mUri = data.getString("data");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // Settings and clients are installed before the first load, so that load's progress and
        // finish callbacks already end the refresh and its redirects go through the header-adding
        // loader.
        initWebSet();
        tv_tips.setText("网页都去外星球了...");
        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    ///////////////////////////////////////////////////////////////////////////
    // rewrite method
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int status) {
        try {
            // Refreshes on reconnect only while about:blank is showing, which the error handlers
            // load after a failure; a page that loaded fine is left alone.
            if ((wv_container != null) &&
                    // 有默认网址
                    hasDefaultUri(wv_container)) {
                onRefresh(getSrlContainer());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(status);
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            super.onValidState(state);
            // Always refreshes and always returns 1 regardless of the base result; exceptions are
            // logged.
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        super.onRefresh(layout);
        try {
            if (wv_container != null) {
                if (hasConnected()) {
                    // After a failure the history is, for example, [page X, about:blank];
                    // canGoBack is true, so goBack returns to X and retries it. On a normal page
                    // the current URL is reloaded instead. Offline nothing loads, so the refresh
                    // is ended at once.
                    if (hasDefaultUri(wv_container) && wv_container.canGoBack()) {
                        wv_container.goBack();
                    } else {
                        wv_container.reload();
                    }
                } else {
                    finishRefreshHandler();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout layout) {
        if (null != layout) {
            try {
                layout.setEnableRefresh(true);
                layout.setEnableLoadMore(false);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            // tips_container is visible only while about:blank is current, that is after an error
            // swap, and hidden once a real page shows; this runs before the base ends the refresh.
            if (null != tips_container) {
                final boolean b = hasDefaultUri(wv_container);
                tips_container.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.finishRefreshHandler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Consumes the back key only when online and the WebView has history; returning false
            // leaves the key to the caller, so offline the press is not consumed even when history
            // exists.
            if ((wv_container != null) && (keyCode == KeyEvent.KEYCODE_BACK) &&
                    // 网络连接
                    hasConnected() && wv_container.canGoBack()) {
                wv_container.goBack();
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // click
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_two;
    }

    public void onClick(View view) {
        // The only bound click is tips_container, so any click retries the page.
        onRefresh(getSrlContainer());
    }

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    /**
     * init web set
     */
    private void initWebSet() {
        try {
            WebSettings ws = wv_container.getSettings();
            ws.setBlockNetworkImage(false);
            ws.setJavaScriptEnabled(true);
            /*
             * 将java对象暴露给js
             */
            wv_container.addJavascriptInterface(this, "android");
            // 使用宽视口
            ws.setUseWideViewPort(true);
            // 支持缩放
            ws.setSupportZoom(true);
            // 启用内置缩放控件
            ws.setBuiltInZoomControls(true);
            ws.setUseWideViewPort(true);
            // 自适应屏幕
            ws.setLoadWithOverviewMode(true);
            ws.setDomStorageEnabled(true);

            // setMixedContentMode exists only from API 21, so older versions skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            wv_container.setWebChromeClient(
                    new WebChromeClient() {
                        @Override
                        public boolean onJsAlert(
                                WebView view, String url, String message, JsResult result) {
                            // JavaScript alerts become toasts and are confirmed at once, so the
                            // page's script continues without a dialog.
                            showToast(message);

                            result.confirm();
                            return true;
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // Ends the refresh when progress reaches 100, separately from
                            // onPageFinished below, so finishRefreshHandler can run more than once
                            // for one load.
                            if (100 == newProgress) {
                                finishRefreshHandler();
                            }
                        }

                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            Log.e(title);
                        }
                    }
            );
            wv_container.setWebViewClient(new SimpleWebViewClient() {
                /**
                 * cookies
                 */
                private final Map<String, String> mCookies = new HashMap<>();

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the base client does not handle the URL, it is loaded again through
                    // WebViewHandler so headers are added; returning true always stops the
                    // WebView's own load of that URL.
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
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(
                        WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only main-frame failures replace the page with about:blank; failed
                    // sub-resources leave the page showing but still end the refresh.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank");// 避免出现默认的错误界面
                    }
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(
                        WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // This older callback swaps to about:blank only for these three codes; any
                    // other code leaves the current content in place, though the refresh still
                    // ends.
                    if (errorCode == -8 || errorCode == -6 || errorCode == -2) {
                        view.loadUrl("about:blank");// 避免出现默认的错误界面
                    }
                    finishRefreshHandler();
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 判断是否有默认网址
     * @param webView webView
     * @return 是否有默认网址
     */
    private boolean hasDefaultUri(WebView webView) {
        // Compares the current URL with DEFAULT_URI through StringHandler.equals; this is how the
        // class recognises that an error handler replaced a failed page.
        return StringHandler.equals(DEFAULT_URI, webView.getUrl());
    }
}
