/*
 * Hosts a WebView and exposes @JavascriptInterface methods that page scripts call with JSON
 * strings. Each method parses its argument with WebViewHandler.convert and, when a "callback" name
 * is given, replies through WebViewHandler.invoke on the UI thread, because bridge calls arrive on
 * another thread. gesture() lets the page take over the back key. dispatcher() stores a request
 * code and callback name as WebView tags, so onActivityResult can hand the extras of a launched
 * screen back to the page. All errors are logged and swallowed.
 */
package com.pribevia.work.merchant.override.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.handler.HeaderHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class WebBaseActivity extends LocationActivity {

    /**
     * When true, the back key is sent to the page's mPageCaller function instead of being handled
     * by the activity; only gesture() changes it.
     */
    private boolean mPageGesture;

    /**
     * Name of the JavaScript function invoked on back press while gesture mode is on; it starts as
     * "go_back" and gesture() replaces it.
     */
    private String mPageCaller = "go_back";

    public WebView wv_container;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Example: after gesture({"callback":"onBack","state":"true"}), a back press passes
            // "onBack" and "android" to WebViewHandler.invoke; other keys, or gesture mode off,
            // fall through to super.
            if (KeyEvent.KEYCODE_BACK == keyCode && mPageGesture) {
                try {
                    if (null != wv_container && null != mPageCaller) {
                        WebViewHandler.invoke(wv_container, mPageCaller, "android");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Returning true consumes the back key even when the invoke failed, so back never
                // closes the activity while gesture mode is on.
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The raw params string, not JSON, is the value given to setStatusColor on the UI thread;
     * empty input is ignored.
     */
    @JavascriptInterface
    public void statusColor(String params) {
        try {
            Log.e(params);
            if (!StringHandler.isEmpty(params)) {
                runOnUiThread(() -> setStatusColor(params));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Replies to the named callback with ViewHelper.getStatusHeight(); without a callback nothing
     * is sent.
     */
    @JavascriptInterface
    public void getStatusHeight(String params) {
        try {
            Map<String, Object> parameters = WebViewHandler.convert(params);
            String callback = StringHandler.filter(parameters.get("callback"));
            if (!StringHandler.isEmpty(callback)) {
                runOnUiThread(() -> WebViewHandler.invoke(wv_container, callback, ViewHelper.getStatusHeight()));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void padding(String params) {
        try {
            Log.e(params);
            // The parent of the WebView is read on the bridge thread; if wv_container is null this
            // throws, and the error is only logged.
            View parent = (View) wv_container.getParent();
            String height = StringHandler.filter(WebViewHandler.convert(params).get("height"));
            if (!StringHandler.isEmpty(height)) {
                runOnUiThread(() -> ViewHelper.setPadding(parent, height));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void gesture(String params) {
        try {
            Log.e(params);
            Map<String, Object> parameters = WebViewHandler.convert(params);
            String callback = StringHandler.filter(parameters.get("callback"));
            String state = StringHandler.filter(parameters.get("state"));
            // Both callback and state are required; Boolean.parseBoolean makes any state other
            // than "true" (ignoring case) turn gesture mode off.
            if (!StringHandler.isNull(callback, state)) {
                boolean status = Boolean.parseBoolean(state);
                Log.e(mPageCaller, mPageGesture, callback, status);
                // Both fields are written together on the UI thread, the thread where onKeyDown
                // reads them.
                runOnUiThread(() -> {
                    mPageCaller = callback;
                    mPageGesture = status;
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void getHeader(String params) {
        try {
            Log.e(params);
            Map<String, Object> parameters = WebViewHandler.convert(params);
            String callback = StringHandler.filter(parameters.get("callback"));
            if (!StringHandler.isEmpty(callback)) {
                // Sends the common request headers from HeaderHandler, serialised with
                // WebViewHandler.toJson, to the named callback.
                Map<String, String> header = HeaderHandler.buildCommonHeader();
                String data = WebViewHandler.toJson(header);

                runOnUiThread(() -> WebViewHandler.invoke(wv_container, callback, data));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reads the SharedPreferences file named by "file" (default "StoreHome") and returns entries
     * to the callback; "name" is either "-1" for every entry or a comma-separated list of keys.
     */
    @JavascriptInterface
    public void findKey(String param) {
        try {
            Map<String, Object> parameters = WebViewHandler.convert(param);
            String callback = StringHandler.filter(parameters.get("callback"));
            String file = StringHandler.filter(StringHandler.defVal(parameters.get("file"), "StoreHome"));
            String names = StringHandler.filter(parameters.get("name"));
            if (!StringHandler.isNull(callback, file, names)) {
                Map<String, Object> product = new LinkedHashMap<>();
                try {
                    SharedPreferences preferences = SharedPrefsHelper.getSharedPreferences(file);
                    Map<String, ?> properties = preferences.getAll();
                    if (null != properties && !properties.isEmpty()) {
                        if (StringHandler.equals("-1", names)) {
                            product.putAll(properties);
                        } else {
                            Set<String> set = new HashSet<>();
                            try {
                                // Example: name " token, uid ,," gives the set {token, uid} after
                                // trimming and dropping blanks; requested keys that are not in the
                                // file are simply left out of the reply.
                                String[] keys = names.split(",");
                                for (String key : keys) {
                                    String trim = StringHandler.trim(key);
                                    if (!StringHandler.isEmpty(trim)) {
                                        set.add(trim);
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                                try {
                                    String key = entry.getKey();
                                    if (set.contains(key)) {
                                        product.put(key, entry.getValue());
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // The callback is invoked even when the file is empty or could not be read; in
                // that case it gets the empty product map.
                runOnUiThread(() -> WebViewHandler.invoke(wv_container, callback, WebViewHandler.toJson(product)));
            }
            Log.e(param);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Forwards to dispatcher, so both names behave the same for the page.
     */
    @JavascriptInterface
    public void dispatch(String json) {
        try {
            dispatcher(json);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Parses the whole params string into a ParameterBean with Gson and hands it to dispatchPage
     * on the UI thread, passing the simple class name of mContext as the flag.
     */
    @JavascriptInterface
    public void dispatcher(String params) {
        try {
            Log.e(params);
            if (!StringHandler.isEmpty(params)) {
                Type type = new TypeToken<ParameterBean>() {}.getType();
                Gson gson = new Gson();
                ParameterBean parameter = gson.fromJson(params, type);
                if (null != parameter) {
                    try {
                        Map<String, Object> androidParam = parameter.androidParam;
                        // "oar" becomes the res_c tag and "oar_m" the res_m tag, so
                        // onActivityResult can match the request code and find the callback to
                        // reply to.
                        if (null != wv_container && null != androidParam && androidParam.size() > 0) {
                            int oar = NumberHelper.getInteger(androidParam.get("oar"));
                            wv_container.setTag(R.id.res_m, androidParam.get("oar_m"));
                            wv_container.setTag(R.id.res_c, oar);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    String flag = mContext.getClass().getSimpleName();
                    runOnUiThread(() -> dispatchPage(parameter, flag));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * canGoBack is checked inside the UI-thread runnable, together with goBack; with no history
     * the call does nothing.
     */
    @JavascriptInterface
    public void goBackPage(String params) {
        try {
            Log.e(params);
            if (null != wv_container) {
                runOnUiThread(() -> {
                    if (wv_container.canGoBack()) {
                        wv_container.goBack();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Finishes the activity on the UI thread; params is only logged.
     */
    @JavascriptInterface
    public void finishPage(String params) {
        try {
            Log.e(params);
            runOnUiThread(this::finish);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * title, content, imgUrl, link and path are cast to String, so a non-string value throws and
     * is only logged; the values then go to SharedHelper.shareMiniProgram.
     */
    @JavascriptInterface
    public void shareToWxApplets(String params) {
        try {
            Log.e(params);
            if (!StringHandler.isEmpty(params)) {
                Map<String, Object> map = WebViewHandler.convert(params);
                String title = (String) map.get("title");
                String content = (String) map.get("content");
                String imgUrl = (String) map.get("imgUrl");
                String link = (String) map.get("link");
                String path = (String) map.get("path");
                runOnUiThread(() -> SharedHelper.shareMiniProgram(title, content, imgUrl, link, path));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Only type "0" passes true to SharedHelper.shareWXPic; any other or missing type passes
     * false. Unlike shareToWxApplets, an empty params string is not checked first.
     */
    @JavascriptInterface
    public void shareToWxCircle(String params) {
        try {
            Log.e(params);
            Map<String, Object> map = WebViewHandler.convert(params);
            String type = (String) map.get("type");
            String imgUrl = (String) map.get("imgUrl");
            runOnUiThread(() -> SharedHelper.shareWXPic(TextUtils.equals("0", type), imgUrl));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Asks DispatchPage to open the page that parameter describes and shows a toast when it
     * returns false; a null parameter is only logged.
     */
    public void dispatchPage(ParameterBean parameter, String... flag) {
        try {
            if (null != parameter && !DispatchPage.dispatchPage(mContext, parameter, flag)) {
                showToast("\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
            Log.e(parameter);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK results go back to the page; otherwise the res_c and res_m tags stay
            // on the WebView.
            if (RESULT_OK == resultCode) {
                if (null != wv_container) {
                    Object o = wv_container.getTag(R.id.res_c);
                    Object m = wv_container.getTag(R.id.res_m);
                    // The tags are removed before the comparison, so the first OK result consumes
                    // the stored request whether or not its code matches.
                    ViewHelper.removeTagFromView(wv_container, R.id.res_c);
                    ViewHelper.removeTagFromView(wv_container, R.id.res_m);
                    // 判断是否需要装饰数据
                    if (StringHandler.equals(o, requestCode)) {
                        // Example: res_c 1001 and res_m "onPicked" are stored; an OK result with
                        // requestCode 1001 and extras {id=5} sends {"id":5} to onPicked. Extras
                        // with null values are skipped.
                        Map<String, Object> product = new HashMap<>();
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            Iterator<String> keys = bundle.keySet().iterator();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object object = bundle.get(key);
                                if (null != object) {
                                    product.put(key, object);
                                }
                            }
                        }
                        WebViewHandler.invoke(wv_container, String.valueOf(m), new Gson().toJson(product));
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
