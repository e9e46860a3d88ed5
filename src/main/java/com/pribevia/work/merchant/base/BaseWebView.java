package com.pribevia.work.merchant.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.index.fragment.BaseFragment;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SimpleWebChromeClient;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.webview.JavascriptAction;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseWebView extends WebView {
    /**
     * Set only by the fragment constructor; init and getActivity both dereference it, so a view
     * built from XML attributes alone cannot use them.
     */
    private BaseFragment fragment;
    private JavascriptAction mJavascriptAction;
    /**
     * Created only in the fragment constructor as a ConcurrentHashMap, so it stays null for views
     * built from XML.
     */
    public Map<Integer, String> mCaller;
    public WebChromeClient mRTCaller;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, BaseFragment fragment) {
        super(context, null);
        this.fragment = fragment;
        mCaller = new ConcurrentHashMap<>();
    }

    public void init() {
        final WebSettings settings = getSettings();
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 200 = 209,715,200 bytes, a 200 MiB application cache limit.
        settings.setAppCacheMaxSize(1024 * 1024 * 200);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // The bridge is registered before any page loads, so scripts on every page this view later
        // loads can reach it as window.android; the same instance is also kept in
        // mJavascriptAction.
        addJavascriptInterface(mJavascriptAction = new JavascriptAction(this, fragment), "android");

        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);

        settings.setSavePassword(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // On API 22 and above, HTTP content inside HTTPS pages is blocked; on API 21 and below
        // only network images are explicitly allowed.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } else {
            settings.setBlockNetworkImage(false);
        }

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        setWebViewClient(new SimpleWebViewClient() {

            private final String STREAM = "application/octet-stream";
            private final String LOCAL = "local://";
            private final String ENCODING = "utf-8";
            private final Map<String, String> mCookies = new HashMap<>();

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    // local:// URLs are served from external storage
                    if (url != null && url.startsWith(LOCAL)) {
                        final String filePath = StringHandler.replace(url, LOCAL);
                        Log.e("Local", url, filePath);
                        // Canonicalizing resolves ".." segments and symbolic links before the
                        // prefix check, so a URL whose path climbs out of external storage ends up
                        // as a path outside it and is not served.
                        final File file = new File(filePath).getCanonicalFile();
                        // The separator is appended so that a sibling directory whose name merely
                        // begins with the storage path, such as ".../0other" next to ".../0", does
                        // not match. A missing file throws from FileInputStream, is logged, and
                        // falls through to the default handling.
                        if (file.getPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) {
                            return new WebResourceResponse(STREAM, ENCODING, new FileInputStream(file));
                        }
                    }
                } catch (Throwable t) {
                    Log.e(t);
                }

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on every path stops the WebView from ever navigating on its own;
                // when the superclass does not claim the URL, loadPages performs the load.
                final boolean result = super.shouldOverrideUrlLoading(view, url);
                if (!result) loadPages(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mCookies belongs to this client instance, so the same map is passed to
                // updateCookie after every finished page.
                updateCookie(mCookies, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // Cancelling refuses the connection, so a page with any certificate error does
                    // not load.
                    handler.cancel();
                } catch (Throwable t) {
                    Log.e(t);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                try {
                    super.onReceivedError(view, request, error);
                } catch (Throwable t) {
                    Log.e(t);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Log.e(String.format("%s(%s) -> %s", description, errorCode, failingUrl));
                } catch (Throwable t) {
                    Log.e(t);
                }
            }
        });

        setWebChromeClient(mRTCaller = new SimpleWebChromeClient(((BaseActivity) fragment.mContext)) {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true means no dialog appears and the page's
                // alert call returns immediately.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String laseWebViewTitle) {
                // Stored in a static field, so it holds the title of whichever view reported a
                // title last.
                IntrepidApplication.laseWebViewTitle = laseWebViewTitle;

                // Titles are keys in the app-wide refreshState map, which all views share. When
                // MODE is non-zero, an unseen title is stored as "0" and refresh is off, and only
                // a stored "0" turns it off later. For example, a new title "Orders" is saved as
                // "0" and disables refresh.
                if(Config.MODE != 0){
                    if(IntrepidApplication.refreshState.containsKey(laseWebViewTitle)){
                        String state = IntrepidApplication.refreshState.get(laseWebViewTitle);
                        if("0".equals(state)){
                            fragment.setRefreshLayout(false);
                        }else{
                            fragment.setRefreshLayout(true);
                        }
                    }else{
                        IntrepidApplication.refreshState.put(laseWebViewTitle,"0");
                        fragment.setRefreshLayout(false);
                    }
                }else{
                    if(IntrepidApplication.refreshState.containsKey(laseWebViewTitle)){
                        String state = IntrepidApplication.refreshState.get(laseWebViewTitle);
                        if("1".equals(state)){
                            fragment.setRefreshLayout(true);
                        }else{
                            fragment.setRefreshLayout(false);
                        }
                    }else{
                        IntrepidApplication.refreshState.put(laseWebViewTitle,"1");
                        fragment.setRefreshLayout(true);
                    }
                }

                Log.e(laseWebViewTitle);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public Activity getActivity() {
        // Requires the fragment constructor; otherwise fragment is null.
        return fragment.mContext;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On each touch-down at or above the top, the page is moved to scroll offset 1, so
        // getScrollY is never 0 when a gesture starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the first URL is loaded directly; an empty array throws on url[0], which the catch
     * logs.
     */
    private void loadPages(String... url) {
        try {
            Log.e(Arrays.toString(url));
            if (!hasOriginal()) {
                WebViewHandler.loadUrlAndAddHeader(url[0], this);
            } else {
                // StringHandler.find builds the target from the current URL and the requested
                // ones; it is loaded only when it differs from the current URL, so the same page
                // is not reloaded.
                String servicePath = StringHandler.find(getUrl(), url);
                if (!StringHandler.equals(servicePath, getUrl())) {
                    loadUrl(servicePath);
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    private boolean hasOriginal() {
        // The result comes only from StringHandler.equals called with fixed arguments, so it does
        // not depend on the URL being loaded.
        return StringHandler.equals("MarketingActivity", 1000);
    }
}
