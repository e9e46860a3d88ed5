/*
 * Shows a display-rack template: the image and address from a TemplateBean passed in the launching
 * intent, plus a web page loaded from the bean's url or a fixed fallback address. initSetting must
 * run before initData, because initData reads the bean and mUri that initSetting fills in. The
 * blank DEFAULT_URI page marks the error state: main-frame load failures load it, and
 * hasDefaultUri then decides whether the retry tips show, whether a refresh goes back or reloads,
 * and whether a reconnect triggers a refresh. Every load path ends in finishRefreshHandler, which
 * updates the tips and dismisses the dialog.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TemplateBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 展架模板详情
 */
public class DisplayRackTemplateDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    LinearLayout root_container;
    SmartRefreshLayout srl_container;
    MultipleTitleBar mtb_title;

    View image_container;

    AppCompatImageView iv_image;

    WebView wv_container;

    View tips_container;

    AppCompatTextView tv_error;

    AppCompatTextView tv_tips;

    AppCompatTextView tv_uri;

    AppCompatImageView iv_copy;


    /**
     * Used as an error marker: the error callbacks load this blank page and hasDefaultUri compares
     * the WebView's current URL with it.
     */
    private final String DEFAULT_URI = "about:blank";

    /**
     * Set once in initSetting and loaded once in initData.
     */
    private String mUri;

    private TemplateBean mTemplateBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_display_rack_template_detail;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            //获取路由的数据
            mTemplateBean = IntentHelper.getValue(getIntent(), "data", new TemplateBean());
            // A null bean or an empty url makes the screen fall back to the fixed address.
            if (mTemplateBean == null || StringHandler.isEmpty(mTemplateBean.url)) {
                mUri = "http://www.merchant.example/";
            } else {
                mUri = mTemplateBean.url;
            }
        } catch (Throwable e) {
            // Any failure is logged and startup continues with whatever had been assigned so far.
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        //增加状态栏高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("展架详情", ResourcesHelper.getDimension(R.dimen.sp_17), Color.BLACK)
                .setRightThreeInvisibleImage();
        //初始化控件
        tv_error.setText("网页都去外星球了...");
        //初始化WebView
        initWebSet();
        //填充数据
        tv_uri.setText(mTemplateBean.address);
        ImageHelper.imageLoader(mContext, iv_image, mTemplateBean.image, R.mipmap.image_stand);
        //加载网络
        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    /**
     * Bound to tips_container, tv_uri and iv_copy; a tap on the tips retries loading, and a tap on
     * the address or the copy icon copies the address.
     */
    public void onClick(View v) {
        try {
            //获取View的id
            int id = v.getId();
            if (id == R.id.tips_container) {
                //刷新
                onRefresh(srl_container);
            } else if (id == R.id.iv_copy || id == R.id.tv_uri) {
                if (mTemplateBean != null) {
                    String address = mTemplateBean.address;
                    // With an empty address nothing is copied and no toast appears.
                    if (!StringHandler.isEmpty(address)) {
                        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The address is parsed and stored as a raw URI clip, not as plain text.
                        ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(address));
                        mClipboardManager.setPrimaryClip(mClipData);
                        showToast("复制成功");
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of BaseActivity's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When the network comes back while the error page is showing, the page is refreshed;
            // the value from super is always returned.
            if (wv_container != null) {
                if (hasDefaultUri(wv_container)) {
                    //重新刷新网络
                    onRefresh(srl_container);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T object) {
        try {
            // The result of super is ignored; a refresh always follows, and this method always
            // returns 1.
            super.onValidState(object);
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            if (wv_container != null) {
                if (hasConnected()) {
                    //重新刷新网络
                    if (hasDefaultUri(wv_container) && wv_container.canGoBack()) {
                        wv_container.goBack();
                    } else {
                        wv_container.reload();
                    }
                } else {
                    //结束刷新
                    finishRefreshHandler();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Loading more has no meaning for a single page, so this does nothing.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            //回退
            if (wv_container != null) {
                // Back walks WebView history only while connected; offline, or with no history,
                // the key goes to BaseActivity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (hasConnected()) {
                        if (wv_container.canGoBack()) {
                            wv_container.goBack();
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebSet() {
        try {
            WebSettings settings = wv_container.getSettings();
            settings.setBlockNetworkImage(false);
            //--------WebView设置 start----------
            // 如果访问的页面中有JavaScript，则WebView必须设置支持JavaScript
            settings.setJavaScriptEnabled(true);
            // 绑定（JavaScript调用本地java方法）
            wv_container.addJavascriptInterface(this, "android");
            // 设置自适应屏幕，两者合用
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(false);
            //支持缩放
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            //自适应手机屏幕
            settings.setLoadWithOverviewMode(true);
            // 启用DOM存储
            settings.setDomStorageEnabled(true);
            //混合内容采用兼容模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content modes exist only from API 21, so older versions keep their
                // default.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //设置WebView的监听
            wv_container.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    // Alerts become toasts and are confirmed at once so the page's script carries
                    // on; returning true stops the WebView from showing its own dialog.
                    showToast(message);
                    result.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Full progress ends the refresh; onPageFinished may call finishRefreshHandler
                    // again, which only recomputes the same tips visibility.
                    if (100 == newProgress) {
                        finishRefreshHandler();
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    //配置标题
                    if (!StringHandler.isEmpty(title)) {
                        // An empty title keeps the text currently in the title bar, which starts
                        // as the fixed title set in initData.
                        mtb_title.setTitle(title);
                    }
                    Log.e(title);
                }
            });
            //设置WebView的客户端
            wv_container.setWebViewClient(new SimpleWebViewClient() {

                //保存Cookies
                private final Map<String, String> mCookies = new HashMap<>();

                //事件拦截
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Always returns true, so the WebView never navigates by itself; URLs the base
                    // class does not handle are loaded again through WebViewHandler, the same call
                    // used for the first load.
                    if (super.shouldOverrideUrlLoading(view, url)) {
                        //已被拦截
                    } else {
                        //重新加载URL
                        WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                    }
                    //true拦截,false不拦截
                    return true;
                }

                /**
                 * 在开始加载网页时会回调
                 */
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                /**
                 * 加载完成时调用
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //更新Cookie
                    updateCookie(mCookies, url);
                    //回调
                    finishRefreshHandler();
                }

                /**
                 * 在加载资源时通知宿主程序发生错误,返回码和回调方法的返回码相同
                 *
                 * @param view        view
                 * @param errorCode   错误码
                 * @param description 描述
                 * @param failingUrl  失败的URL
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Only host-lookup, connect and timeout errors switch to the blank error page;
                    // any other code just ends the refresh.
                    if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                        //处理错误页面
                        view.loadUrl(DEFAULT_URI);
                    }
                    //回调
                    finishRefreshHandler();
                }

                /**
                 * 增强Android 6.0以上版本兼容
                 *
                 * @param view    view
                 * @param request 请求
                 * @param error   返回错误
                 */
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    //处理错误页面
                    if (request.isForMainFrame()) {
                        view.loadUrl(DEFAULT_URI);
                    }
                    //回调
                    finishRefreshHandler();
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 结束刷新处理
     */
    private void finishRefreshHandler() {
        try {
            if (tips_container != null) {
                boolean hasDefaultUri = hasDefaultUri(wv_container);
                tips_container.setVisibility(hasDefaultUri ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            // dismissDialog sits in finally, so the dialog closes even when updating the tips
            // throws.
            dismissDialog();
        }
    }

    //是否有默认URI
    private boolean hasDefaultUri(WebView webView) {
        return StringHandler.equals(DEFAULT_URI, webView.getUrl());
    }

}
