/*
 * A WebViewClient that lets http and https links load in the WebView and sends every other scheme
 * to an external activity, if one resolves. It also has static helpers: one writes a key/value map
 * into the shared CookieManager for a URL, and the other reads a URL's cookies back into a map.
 * Page start and finish are only logged.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.Map;

public class SimpleWebViewClient extends WebViewClient {

    /**
     * PREFIX_HTTP also matches "https", so both stay in the WebView. PREFIX_ANDROID_APP selects
     * the android-app flag in buildFlags.
     */
    protected final String PREFIX_HTTP = "http", PREFIX_INTENT = "intent://", PREFIX_ANDROID_APP = "android-app://";

    public SimpleWebViewClient() {
    }

    /**
     * Returns true only when an external activity was started. In every other case, including
     * parse or cast failures, super decides. A URL such as "tel:123" is parsed into a VIEW intent
     * whose data is that URI.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        Log.e(StringHandler.format("URL -> %s", url));
        try {
            final String u = StringHandler.defVal(url);
            if (!u.startsWith(PREFIX_HTTP)) {
                // Assumes the WebView was built with an Activity context. Any other context makes
                // the cast throw, which is caught and falls through to super.
                final Activity context = (Activity) webView.getContext();
                final Intent intent = Intent.parseUri(u, buildFlags(u));
                // Adding BROWSABLE and clearing the component and selector means the link can only
                // reach activities that accept browsable implicit intents, not a component named
                // inside the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // If no activity resolves, the method does not return here and the WebView handles
                // the URL itself.
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivityIfNeeded(intent, -1);
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(final WebView webView, final String u, final Bitmap bitmap) {
        super.onPageStarted(webView, u, bitmap);
        Log.e(StringHandler.format("URL -> %s", u));
    }

    @Override
    public void onPageFinished(final WebView webView, final String u) {
        super.onPageFinished(webView, u);
        Log.e(StringHandler.format("URL -> %s", u));
    }

    private int buildFlags(final String url) {
        final String u = StringHandler.trim(url);
        int flags = -1;
        if (!StringHandler.isEmpty(u)) {
            flags = Intent.URI_INTENT_SCHEME;
            if (u.startsWith(PREFIX_ANDROID_APP) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                flags = Intent.URI_ANDROID_APP_SCHEME;
            }
        }
        return flags;
    }

    /**
     * Does nothing unless cookies, webView, url, domain and path are all present. An empty map
     * leaves the store untouched. A non-empty map first removes every stored cookie, then writes
     * each entry. For example, {token=abc} with domain ".example.com" and path "/" is set as
     * "token=abc;Domain=.example.com;Path=/". Returns the same map.
     */
    public static Map<String, String> saveCookie(final Map<String, String> cookies, final String url, final WebView webView, final String domain, final String path) {
        try {
            if (cookies != null) {
                if (webView != null) {
                    if (!StringHandler.isEmpty(url) && !StringHandler.isEmpty(domain) && !StringHandler.isEmpty(path)) {
                        // Must run before CookieSyncManager.getInstance() at the sync below, which
                        // throws if no instance was created.
                        CookieSyncManager.createInstance(webView.getContext());
                        final CookieManager cookieManager = CookieManager.getInstance();
                        try {
                            cookieManager.setAcceptCookie(true);
                            CookieManager.setAcceptFileSchemeCookies(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                cookieManager.setAcceptThirdPartyCookies(webView, true);
                            }
                        } catch (Throwable error) {
                            Log.e(error);
                        }
                        if (!cookies.isEmpty()) {
                            try {
                                cookieManager.removeSessionCookie();
                                cookieManager.removeAllCookie();
                            } catch (Throwable error) {
                                Log.e(error);
                            }
                            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                                try {
                                    cookieManager.setCookie(url, StringHandler.format("%s=%s;Domain=%s;Path=%s", entry.getKey(), entry.getValue(), domain, path));
                                } catch (Throwable error) {
                                    Log.e(error);
                                }
                            }
                            // From API 21, flush() persists the cookies; older versions need
                            // CookieSyncManager.sync().
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                cookieManager.flush();
                            } else {
                                CookieSyncManager.getInstance().sync();
                            }
                        }
                    }
                }
            }
        } catch (Throwable error) {
            Log.e(error);
        }
        return cookies;
    }

    /**
     * Splits the CookieManager header for url on "; " and stores each name/value, overwriting keys
     * already in the map. Keys not in the header are kept. "a=1; b=x=y" puts a→"1" and b→"x=y",
     * because only the first '=' splits. Returns the same map.
     */
    public static Map<String, String> updateCookie(final Map<String, String> cookies, final String url) {
        try {
            if (cookies != null) {
                if (!StringHandler.isEmpty(url)) {
                    final String value = CookieManager.getInstance().getCookie(url);
                    if (!StringHandler.isEmpty(value)) {
                        for (String item : value.split("; ")) {
                            try {
                                item = StringHandler.trim(item);
                                if (!StringHandler.isEmpty(item)) {
                                    int index = item.indexOf("=");
                                    // An item with no '=' gives index -1, so substring(0, -1)
                                    // throws. That item is logged and skipped.
                                    cookies.put(item.substring(0, index), item.substring(index + 1));
                                }
                            } catch (Throwable error) {
                                Log.e(error);
                            }
                        }
                    }
                }
            }
        } catch (Throwable error) {
            Log.e(error);
        }
        return cookies;
    }
}
