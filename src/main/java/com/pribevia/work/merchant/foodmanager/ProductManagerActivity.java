package com.pribevia.work.merchant.foodmanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;

/**
 * 商品管理: the goods manager web page (Config.PRODUCTURL), the product twin of FoodManagerActivity.
 */
public class ProductManagerActivity extends BaseActivity {

    WebView webView;
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_manager);
        webView = findViewById(R.id.wv_container);
        progress_bar = findViewById(R.id.progress_bar);
        showsDialog("页面加载中...");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
                progress_bar.setVisibility(View.GONE);
            }
        });
        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("%s?id=%s&token=%s&platform=android", Config.PRODUCTURL, Config.ID, Config.TOKEN), webView);
    }

    @JavascriptInterface
    public void setMain() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            webView.destroy();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
