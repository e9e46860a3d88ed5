package com.pribevia.work.merchant.index;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.GallerySelectorActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.index.fragment.WebViewFragment;
import com.pribevia.work.merchant.setting.AboutMeActivity;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.webview.JavascriptAction;
import com.pribevia.work.merchant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web main page with its web tab; the page calls the "android" bridge (JavascriptAction). */
public class MainWebActivityTest extends AppTest {

    @Test
    public void loadsThePartnerPageAndAnswersTheBridge() {
        Session.admin("t-admin");
        MainWebActivity activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        WebViewFragment fragment = activity.amountrFragment;
        String page = shadowOf(fragment.mWebView).getLastLoadedUrl();
        assertTrue(page, page.contains("/p1view/pages/partner/indexBD?id=1001&token=t-admin"));
        JavascriptAction bridge = (JavascriptAction) shadowOf(fragment.mWebView).getJavascriptInterface("android");

        bridge.getHeader("{\"callback\":\"onHeader\"}");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(fragment.mWebView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onHeader(") && js.contains("t-admin"));

        bridge.findKey("{\"callback\":\"onKey\",\"file\":\"user\",\"name\":\"id,role\"}");
        ShadowLooper.idleMainLooper();
        js = shadowOf(fragment.mWebView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onKey(") && js.contains("1001") && !js.contains("t-admin"));

        bridge.dispatcher("{\"androidAddress\":\"" + AboutMeActivity.class.getName() + "\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(AboutMeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAuthCodeReachesTheWebTab() {
        Session.admin("t-admin");
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("wx-code", SharedPrefsHelper.getValue("authcode", ""));
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:getAppId('wx-code');", shadowOf(main.amountrFragment.mWebView).getLastLoadedUrl());
    }

    /** Recreated (rotation, restore): the restored web page is the only one and stays in use. */
    @Test
    public void recreatingKeepsOneWebPage() {
        Session.admin("t-admin");
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().recreate().get();
        int pages = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) pages++;
        }
        assertEquals(1, pages);
        assertSame(main.getSupportFragmentManager().findFragmentById(R.id.main_fl_web), main.amountrFragment);
    }

    /** The page's selectImage opens the gallery selector, which runs. */
    @Test
    public void selectImageOpensTheGallery() {
        Session.admin("t-admin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        JavascriptAction bridge = (JavascriptAction) shadowOf(main.amountrFragment.mWebView).getJavascriptInterface("android");
        bridge.selectImage("{\"callback\":\"onImages\",\"max\":3}");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GallerySelectorActivity.class.getName(), intent.getComponent().getClassName());
        GallerySelectorActivity gallery = Robolectric.buildActivity(GallerySelectorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(gallery.isFinishing());
    }

    /** A page's local:// address is served from external storage, never from the app's private files. */
    @Test
    public void localAddressesServeOnlyExternalStorage() throws Exception {
        Session.admin("t-admin");
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        WebView web = main.amountrFragment.mWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        File picture = new File(Environment.getExternalStorageDirectory(), "shown.jpg");
        File secret = new File(main.getFilesDir(), "secret.txt");
        Files.write(picture.toPath(), "picture".getBytes());
        Files.write(secret.toPath(), "secret".getBytes());
        assertNull(client.shouldInterceptRequest(web, "local://" + secret.getPath()));
        assertEquals("picture", new String(client.shouldInterceptRequest(web, "local://" + picture.getPath()).getData().readAllBytes()));
    }
}
