/*
 * Hosts a WebView page chosen by intent extras and lets its script call back into the activity
 * through a JavaScript bridge named "android". initData reads the url, from and title extras,
 * configures the WebView, then loads the page; onPageFinished hides the loading dialog that
 * initData shows. The from value steers navigation: "0" and "1" pick the list screen and add a
 * leave confirmation, while a value that StringHandler.equals matches with 1000 makes loadPages
 * follow in-page links and back follow WebView history. Image picking stores the page's callback
 * name under request code 10, opens the gallery after permissions, and onActivityResult sends the
 * chosen images back to that callback.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.merchant.override.base.WebBaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.callback.RTCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.LoginHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebChromeClient;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreviewActivity extends WebBaseActivity {
    private WebSettings mWebViewSettings;
    /**
     * Kept so onActivityResult can forward results to the chrome client when it implements
     * RTCallback.
     */
    private WebChromeClient mRTCaller;
    private String mUrl;
    /**
     * Caller code read from the "from" extra; compared as "0", "1" or, through hasOriginal,
     * against 1000.
     */
    private String mFrom;
    private String mTitle;
    /**
     * Maps a request code to a page callback name; only key 10 is used, written before the gallery
     * opens and removed when its result arrives, so a later result without a new request finds no
     * callback.
     */
    private final Map<Integer,String> mCaller=new ConcurrentHashMap<>();
    View root_container;
    MultipleTitleBar mtb_title;
    @Override
    public int getContentViewId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        setStatusColor(0);
        return R.layout.activity_preview;
    }
    @Override
    public void initData() {
        final Intent intent=getIntent();
        mUrl= IntentHelper.getValue(intent,"url");
        mFrom= IntentHelper.getValue(intent,"from");
        // The title bar shows only for a non-empty title extra; padding is 0.75 of the status bar
        // height, truncated by the int cast, so a 25px status bar gives 18px.
        if(!TextUtils.isEmpty(mTitle=IntentHelper.getValue(intent,"title"))){
            ViewHelper.setPadding(root_container,(int)(ViewHelper.getStatusHeight()*0.75f));
            mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(mTitle,ResourcesHelper.getDimension(R.dimen.sp_17),Color.parseColor("#333333"));
            mtb_title.setVisibility(View.VISIBLE);
        }
        // The loading dialog stays up until onPageFinished or a login callback dismisses it.
        showsDialog();
        initWebSet();
        // Called with no arguments, so loadPages receives an empty urls array.
        loadPages();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSet(){
        mWebViewSettings=wv_container.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);//打开js支持
        // Only this activity's @JavascriptInterface methods (toListPage, dispatch, goBackPage,
        // selectImage) are reachable from page script as window.android.
        wv_container.addJavascriptInterface(this, "android");
        //设置自适应屏幕，两者合用
        mWebViewSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebViewSettings.setSupportZoom(false); //支持缩放，默认为true。是下面那个的前提。
        mWebViewSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebViewSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        mWebViewSettings.setDomStorageEnabled(true); //设置开启DOM存储
        mWebViewSettings.setAllowContentAccess(true);
        // 是否可访问本地文件，默认值 true
        mWebViewSettings.setAllowFileAccess(true);
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        mWebViewSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        mWebViewSettings.setAllowUniversalAccessFromFileURLs(false);
        // Mixed content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The anonymous client is also stored in mRTCaller for onActivityResult.
        wv_container.setWebChromeClient(mRTCaller=new SimpleWebChromeClient(mContext){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                PreviewActivity.this.showToast(message);
                result.confirm();
                return true;
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e(title);
            }
        });
        wv_container.setWebViewClient(new SimpleWebViewClient() {
            private final String STREAM="application/octet-stream";
            private final String LOCAL="local://";
            private final String ENCODING="utf-8";
            private final Map<String,String> mCookies=new HashMap<>();
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    // local:// 前缀的请求直接读取外部存储中的文件
                    if(url!=null&&url.startsWith(LOCAL)){
                        final String file=StringHandler.replace(url,LOCAL);
                        Log.e("Local",url,file);
                        final File canonical=new File(file).getCanonicalFile();
                        if(canonical.getPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath()+File.separator)){
                            return new WebResourceResponse(STREAM,ENCODING,new FileInputStream(canonical));
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return super.shouldInterceptRequest(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!super.shouldOverrideUrlLoading(view,url)){
                    PreviewActivity.this.loadPages(url);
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
                updateCookie(mCookies,url);
                PreviewActivity.this.dismissDialog();
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try{
                    handler.cancel();
                }catch(Throwable e){
                    Log.e(e);
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                try {
                    super.onReceivedError(view, request, error);
                    Log.e(String.format("%s(%s) -> %s",error.getDescription(),error.getErrorCode(),request.getUrl()));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try{
                    super.onReceivedError(view,errorCode,description,failingUrl);
                    Log.e(String.format("%s(%s) -> %s",description,errorCode,failingUrl));
                }catch(Throwable e){
                    Log.e(e);
                }
            }
        });
    }
    @JavascriptInterface
    public void toListPage(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if("0".equals(mFrom)) {
                    startActivity(new Intent(mContext,CouponActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if("1".equals(mFrom)) {
                    startActivity(new Intent(mContext,CardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
    }
    @Override
    public <T> int onValidState(T content) {
        try {
            super.onValidState(content);
            if(wv_container!=null){
                runOnUiThread(this::loadPages);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }
    @JavascriptInterface
    @Override
    public void dispatch(String content) {
        if(Looper.myLooper()!=Looper.getMainLooper()){
            runOnUiThread(()->dispatch(content));
            return;
        }
        try {
            final Map<String,String> params=new Gson().fromJson(content,new TypeToken<Map<String,String>>(){}.getType());
            if(params!=null&&!params.isEmpty()){
                // The switch sees StringHandler.defVal's result rather than the raw map value;
                // only type "1", the login dialog, is handled.
                final String type=StringHandler.defVal(params.get("type"));
                switch(type){
                    case "1":
                        TipsHelper.showDialog(mContext, new Callback<LoginRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(LoginRespBean result) {
                                try {
                                    // A true result from statusCodeHandler counts as failure and
                                    // reopens the dialog; otherwise the user is stored and
                                    // onValidState reloads the page, and the loading dialog is
                                    // dismissed either way.
                                    if(StatusHandler.statusCodeHandler(mContext,result)){
                                        onFailure(new IllegalArgumentException());
                                    } else {
                                        LoginHelper.storeUserInfo(result);
                                        PreviewActivity.this.onValidState(result);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                } finally {
                                    PreviewActivity.this.dismissDialog();
                                }
                            }
                            @Override
                            public void onFailure(Throwable ex) {
                                try {
                                    TipsHelper.showDialog(mContext,this);
                                } catch (Throwable e) {
                                    Log.e(e);
                                } finally {
                                    PreviewActivity.this.dismissDialog();
                                }
                                Log.e(ex);
                            }
                        });
                        break;
                }
            }
        } catch (Throwable e) {
            try {
                Log.e(e);
                dispatcher(content);
            } catch (Throwable ex) {
                Log.e(ex);
            }
        }
    }
    @JavascriptInterface
    public void goBackPage(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(wv_container!=null&&wv_container.canGoBack()){
                    wv_container.goBack();
                } else if("0".equals(mFrom) ||"1".equals(mFrom)){
                    showBackTips();
                } else {
                    finish();
                }
            }
        });
    }
    @JavascriptInterface
    public void selectImage(String args){
        try{
            Log.e(args);
            final Map<String,Object> params= WebViewHandler.convert(args);
            final String callback=StringHandler.filter(params.get("callback"));
            if(!StringHandler.isEmpty(callback)){
                runOnUiThread(()->{
                    try {
                        mCaller.put(10,callback);
                        selectImage(10,NumberHelper.getIntegerN(params.get("max")));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        }catch(Throwable e){
            Log.e(e);
        }
    }
    /**
     * True when StringHandler.equals matches mFrom with 1000; this mode switches loadPages and
     * onBackPressed to in-page navigation.
     */
    private boolean hasOriginal(){
        return StringHandler.equals(mFrom,1000);
    }
    /**
     * Outside the 1000 mode the urls are ignored and mUrl is loaded with extra headers each time;
     * in that mode StringHandler.find picks from mUrl and urls, and loading is skipped when the
     * result equals the current url, so a reload from onValidState on the same page does nothing.
     */
    private void loadPages(String... urls){
        try {
            Log.e(Arrays.toString(urls));
            if(wv_container!=null){
                if(!hasOriginal()){
                    WebViewHandler.loadUrlAndAddHeader(mUrl,wv_container);
                }else{
                    final String url=StringHandler.find(mUrl,urls);
                    if(!StringHandler.equals(url,wv_container.getUrl())){
                        wv_container.loadUrl(url);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
    private void showBackTips(){
        // A which value of 0 finishes the activity; any other value only closes the dialog through
        // the parent handler.
        TipsHelper.showDialog(mContext,"温馨提示","你还完成发布 是否继续完成","取消","继续发布",new DialogCallback.SimpleDialogCallback(){
            @Override
            public void onClick(int which, Object... args) {
                try {
                    super.onClick(which, args);
                    if (which == 0) {
                        PreviewActivity.this.finish();
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
    }
    /**
     * Camera and both storage permissions are requested under the same request code; on grant the
     * gallery opens with a bundle from MediaBundleBean.createImageBundle(max), and its result
     * returns to onActivityResult under that code.
     */
    private void selectImage(int requestCode,int max){
        try{
            final String[] permission=new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(requestCode, new OnPermissionsListener() {
                @Override
                public void onPermissionDenied() {
                    PreviewActivity.this.showToast("请先给予授权");
                }
                @Override
                public void onPermissionGranted() {
                    try {
                        final Intent intent=new Intent();
                        intent.putExtra("config", MediaBundleBean.createImageBundle(max));
                        intent.setClass(mContext, GallerySelectorActivity.class);
                        PreviewActivity.this.startActivityForResult(intent,requestCode);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            },permission);
        }catch(Throwable e){
            Log.e(e);
        }
    }
    @Override
    protected boolean hasLocation() {
        return !super.hasLocation();
    }
    @Override
    public void onBackPressed() {
        if("0".equals(mFrom) ||"1".equals(mFrom)){
            showBackTips();
        } else if(hasOriginal()&& wv_container!=null&& wv_container.canGoBack()){
            wv_container.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            super.onActivityResult(requestCode, resultCode, data);
            try {
                if(mRTCaller instanceof RTCallback){
                    ((RTCallback)mRTCaller).onActivityResult(requestCode, resultCode, data);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            if(requestCode==10&&RESULT_OK==resultCode){
                final Bundle bundle =data.getExtras();
                final String callback=mCaller.remove(10);
                if (bundle != null&&!StringHandler.isEmpty(callback)) {
                    final Object result=bundle.get("data");
                    if(result!=null){
                        final List<String> array=new ArrayList<>();
                        try {
                            if(result instanceof Collection) {
                                for(final Object item:(Collection<?>) result){
                                    if(item instanceof BillHotGalleryBean){
                                        array.add(String.valueOf(((BillHotGalleryBean) item).image));
                                    }
                                }
                            }
                        }catch(Throwable e){
                            Log.e(e);
                        }
                        // Two selected beans give a two-element list serialised by
                        // WebViewHandler.toJson; a "data" value that is not a Collection sends an
                        // empty list.
                        WebViewHandler.invoke(wv_container,callback,WebViewHandler.toJson(array));
                    }
                }
            }
        }catch(Throwable e){
            Log.e(e);
        }
    }
}
