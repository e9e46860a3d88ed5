/*
 * Shows one of two configured web pages in a WebView, chosen by Config.ROLE, with the id and token
 * added as query parameters, and exposes itself to that page's scripts under the name "android".
 * The page can ask for the id and token (answered only while the current page shares scheme, host
 * and port with one of the two bases), close this screen, or report an error code: "404" offers a
 * new login with the credentials saved in the "user" preferences, and "405" offers a return to
 * LoginActivity. The WebViewClient records each loading URL in pageUrl and path, which the script
 * bridge and the reload after network loss read. A new login through LoginPresentImp rewrites
 * Config, the push tags and the saved preferences and closes the screen; a failed one clears the
 * saved login and opens LoginActivity. A connectivity receiver opens NetActivity when no network
 * is found, and its RESULT_OK reloads path.
 */
package com.pribevia.work.merchant.count;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.NetActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.NetworkUtil;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountActivity extends BaseActivity implements ViewLogin {

    // 网络状态接收广播
    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * Assigned by ButterKnife.bind in onCreate; onDestroy sets it to null, so nothing may use it
     * after the activity is destroyed.
     */
    @BindView(R.id.count_webview)
    WebView webView;
    @BindView(R.id.count_progressbar)
    ProgressBar progressBar;
    /**
     * Most recent URL seen by the clients, empty until the first page starts; onActivityResult
     * reloads it when NetActivity returns.
     */
    String path = "";
    LoginPresentImp loginPresent;
    Intent intent;
    /**
     * saleCode, userCode and pwd are filled only in the "404" confirm handler, just before the
     * login call whose onSuccess writes them back to preferences.
     */
    String saleCode;
    String userCode;
    String pwd;
    /**
     * Copied from Config.ROLE once in onCreate; onSuccess uses a local variable of the same name,
     * so a new login does not change this field.
     */
    String role;
    private volatile String pageUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the required views cannot be found
        // and bind throws.
        setContentView(R.layout.activity_count);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(CountActivity.this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;

        Map map = new HashMap();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);

        // Registered here and unregistered in onDestroy; the two calls must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        networkChangedReceiver = new NetworkChangedReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangedReceiver, intentFilter);

        // Both clients are set before any loadUrl, so the first page already moves the progress
        // bar and fills path and pageUrl.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Makes this activity's @JavascriptInterface methods callable from page scripts as
        // window.android; on API 17 and above only annotated methods are reachable.
        webView.addJavascriptInterface(this, "android");
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Role "1" opens COUNTSALE; any other value, null included, opens COUNTWORKER. For
        // example, role "2" with id 7 loads COUNTWORKER followed by ?id=7&token= and the token.
        if ("1".equals(role)) {
            webView.loadUrl(Config.COUNTSALE + "?id=" + Config.ID + "&token=" + Config.TOKEN);
        } else {
            webView.loadUrl(Config.COUNTWORKER + "?id=" + Config.ID + "&token=" + Config.TOKEN);
        }

    }

    /**
     * Runs on the bridge thread. It returns Config.ID only while pageUrl passes isCountPage, and
     * an empty string otherwise.
     */
    @JavascriptInterface
    public String setID() {
        Log.d("11");
        if (!isCountPage(pageUrl)) {
            return "";
        }
        return Config.ID;
    }

    /**
     * Same gate as setID; the token is returned only to a page whose origin matches one of the two
     * bases.
     */
    @JavascriptInterface
    public String setToken() {
        Log.d("111");
        if (!isCountPage(pageUrl)) {
            return "";
        }
        return Config.TOKEN;
    }

    /**
     * A null URL fails. Otherwise only the origin counts, not the path or query: a page on the
     * same scheme, host and port as a base but on a different path passes, while the same host
     * over a different scheme fails.
     */
    private boolean isCountPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        // String.valueOf turns a null base into the text null, which parses with no scheme or
        // host, so sameOrigin rejects it.
        return sameOrigin(page, String.valueOf(Config.COUNTSALE))
                || sameOrigin(page, String.valueOf(Config.COUNTWORKER));
    }

    /**
     * The base must have both a scheme and a host. Host and scheme are compared ignoring case, and
     * the port must match exactly; getPort gives -1 when no port is written, so a base without a
     * port does not match a page that writes :443.
     */
    private static boolean sameOrigin(Uri page, String base) {
        Uri expected = Uri.parse(base);
        return expected.getHost() != null && expected.getScheme() != null
                && expected.getHost().equalsIgnoreCase(page.getHost())
                && expected.getScheme().equalsIgnoreCase(page.getScheme())
                && expected.getPort() == page.getPort();
    }

    /**
     * Lets the page close this screen.
     */
    @JavascriptInterface
    public void setMain() {
        Log.d("2222");
        finish();
    }

    /**
     * Bridge calls arrive off the main thread, so the method reposts itself with runOnUiThread and
     * returns; the dialogs must be built on the UI thread. Codes other than "404" and "405" are
     * ignored.
     */
    @JavascriptInterface
    public void setCode(String err) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> setCode(err));
            return;
        }

        if ("404".equals(err)) {
            LoginDialog dialog = new LoginDialog(this, "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Credentials saved by the last login; a missing key gives an empty string.
                    // Role "1" logs in as type "1" and any other role as "2", and the result
                    // arrives in onSuccess, onErr or onToast.
                    SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);
                    saleCode = share.getString("salecode", "");
                    userCode = share.getString("usercode", "");
                    pwd = share.getString("pwd", "");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Logs out: clears all "user" preferences, removes the push tags for Config.ID
                    // and opens LoginActivity, but leaves this activity open. Config.ID must parse
                    // as an int here, or parseInt throws.
                    SharedPreferences.Editor share = getSharedPreferences("user", MODE_PRIVATE).edit();
                    share.clear();
                    share.commit();
                    JPushInterface.cleanTags(CountActivity.this, Integer.parseInt(Config.ID));
                    intent = new Intent(CountActivity.this, LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

        } else if ("405".equals(err)) {

            // Both confirm variants log out the same way; cancel only closes the dialog.
            MyDialog dialog = new MyDialog(this, "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String str) {
                    SharedPreferences.Editor share = getSharedPreferences("user", MODE_PRIVATE).edit();
                    share.clear();
                    share.commit();
                    JPushInterface.cleanTags(CountActivity.this, Integer.parseInt(Config.ID));
                    intent = new Intent(CountActivity.this, LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences.Editor share = getSharedPreferences("user", MODE_PRIVATE).edit();
                    share.clear();
                    share.commit();
                    JPushInterface.cleanTags(CountActivity.this, Integer.parseInt(Config.ID));
                    intent = new Intent(CountActivity.this, LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Config.NET is the request code the network receiver uses to start NetActivity; once
        // NetActivity returns RESULT_OK, the last recorded path is loaded again.
        if (requestCode == Config.NET && resultCode == RESULT_OK) {
            webView.loadUrl(path);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            path = url;
            Log.d("path2->" + url);
        }

        // pageUrl is set only here, so the bridge checks see the URL of the page now loading.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            pageUrl = url;
            path = url;
            Log.d("path1->" + url);
        }

        // Every navigation is loaded in this WebView through loadUrl, and true is returned so the
        // system does not open it elsewhere. Only an exact string match is refused, with a toast.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ansen", "拦截url:" + url);
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(CountActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            Log.d("path->" + url);
            path = url;
            view.loadUrl(url);
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        // confirm is called right after show, so the page's script carries on without waiting for
        // the button to be pressed.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            //  通过Dialog 展示  alert 的内容
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            //注意
            //必须要这一句代码 : result.confirm() 表示
            //  处理结果为确定状态同时唤醒  WebCore 线程
            //否则不能继续点击按钮
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("网页标题:" + title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url,
                                           boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            Log.d("url:" + url);
            path = url;
        }

        // newProgress runs from 0 to 100 and drives the bar; onPageFinished hides it.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }
    };

    /**
     * Uses only the first element, so an empty list throws IndexOutOfBoundsException. It copies
     * the login values into Config, sets push tags, saves the login to preferences and closes the
     * screen.
     */
    @Override
    public void onSuccess(List<Login> body) {
        String id = body.get(0).getId();
        String token = body.get(0).getToken();
        String role = body.get(0).getRole();
        List<String> tags = body.get(0).getPush_store_id();
        String send = body.get(0).getLmpt_userid();
        Config.SEND = body.get(0).getStore_send();
        Config.MODE = body.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.ISYY = body.get(0).getIs_yy();
        // Tag set = store ids plus the user id; for example, store ids "7" and "9" with user id
        // "12" give {7, 9, 12}, and duplicates collapse.
        Set set = new HashSet();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                set.add(tags.get(i));
            }
        }
        set.add(send);
        Log.d(set.toString());
        // id must parse as an int, or parseInt throws before the tags or preferences are saved.
        JPushInterface.setTags(CountActivity.this, Integer.parseInt(id), set); // 设置标签
        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", Config.ISYY);
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", Config.SEND);
        editor.putString("mode", "" + body.get(0).isServerStore);
        // commit writes synchronously, so the saved login is on disk before finish.
        editor.commit();
        finish();
    }

    /**
     * Unlike the dialog's cancel path, this logout also finishes the activity.
     */
    @Override
    public void onErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor share = getSharedPreferences("user", MODE_PRIVATE).edit();
        share.clear();
        share.commit();
        JPushInterface.cleanTags(CountActivity.this, Integer.parseInt(Config.ID));
        intent = new Intent(CountActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Does the same as onErr: shows the message, logs out, opens LoginActivity and finishes.
     */
    @Override
    public void onToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor share = getSharedPreferences("user", MODE_PRIVATE).edit();
        share.clear();
        share.commit();
        JPushInterface.cleanTags(CountActivity.this, Integer.parseInt(Config.ID));
        intent = new Intent(CountActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back steps through the WebView history while it can go back; after that it falls through to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("ansen", "是否有上一个页面:" + webView.canGoBack());
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//来判断是否有上一个页面
            webView.goBack();//返回上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView before the field is cleared; the receiver registered in
        // onCreate is removed here.
        super.onDestroy();
        webView.destroy();
        webView = null;
        unregisterReceiver(networkChangedReceiver);
    }

    /**
     * Inner class, so it can start NetActivity for a result on this activity.
     */
    public class NetworkChangedReceiver extends BroadcastReceiver {

        /**
         * Only state -1 (no network) does anything: each such broadcast starts NetActivity with
         * request code Config.NET. States 0 and 1 and any other value are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int networkState = NetworkUtil.getNetWorkState(context);
            switch (networkState) {
                case -1: //none
                    Intent intent1 = new Intent(CountActivity.this, NetActivity.class);
                    startActivityForResult(intent1, Config.NET);
                    break;
                case 0:
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }
    }
}
