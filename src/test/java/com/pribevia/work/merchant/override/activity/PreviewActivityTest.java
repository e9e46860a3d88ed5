package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement and privacy pages; an H5 page in-app, as CardSetActivity opens a card preview; the page's toListPage goes to the list. */
public class PreviewActivityTest extends AppTest {

    @Test
    public void loadsThePageAndReturnsToTheList() {
        Session.admin("t-admin");
        String url = System.getProperty("merchant.server") + "/h5/card.html?id=7";
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("url", url).putExtra("from", "1")).setup().get();
        WebView web = activity.findViewById(R.id.wv_container);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(url));
        PreviewActivity bridge = (PreviewActivity) shadowOf(web).getJavascriptInterface("android");
        bridge.toListPage();
        ShadowLooper.idleMainLooper();
        assertEquals(CardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementAndPrivacyPagesOpenFromTheConsentDialogAndTheLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ArrayList<View> links = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(links, "《服务协议》", View.FIND_VIEWS_WITH_TEXT);
        click(links.get(0));
        PreviewActivity agreement = Robolectric.buildActivity(PreviewActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("《服务协议》", String.valueOf(((TextView) agreement.findViewById(R.id.title_middle_name)).getText()));
        assertEquals(System.getProperty("merchant.server") + "/HuiLife_Api/MerchantSideA/UserAgreement.php",
                shadowOf((WebView) agreement.findViewById(R.id.wv_container)).getLastLoadedUrl());

        // the login's "《隐私政策》" link (ClickUtil's 500 ms throttle is static: start outside it)
        java.lang.reflect.Field last = com.pribevia.work.merchant.utils.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView tip = login.findViewById(R.id.tv_tip);
        Spanned text = (Spanned) tip.getText();
        text.getSpans(text.length() - 1, text.length(), ClickableSpan.class)[0].onClick(tip);
        PreviewActivity privacy = Robolectric.buildActivity(PreviewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", String.valueOf(((TextView) privacy.findViewById(R.id.title_middle_name)).getText()));
        String url = shadowOf((WebView) privacy.findViewById(R.id.wv_container)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(LoginActivity.YINSI_URL));
    }

    /** A page's local:// address is served from external storage, never from the app's private files. */
    @Test
    public void localAddressesServeOnlyExternalStorage() throws Exception {
        Session.admin("t-admin");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("url", System.getProperty("merchant.server") + "/h5/card.html?id=7")).setup().get();
        WebView web = activity.findViewById(R.id.wv_container);
        WebViewClient client = shadowOf(web).getWebViewClient();
        File picture = new File(Environment.getExternalStorageDirectory(), "shown.jpg");
        File secret = new File(activity.getFilesDir(), "secret.txt");
        Files.write(picture.toPath(), "picture".getBytes());
        Files.write(secret.toPath(), "secret".getBytes());
        assertNull(client.shouldInterceptRequest(web, "local://" + secret.getPath()));
        assertEquals("picture", new String(client.shouldInterceptRequest(web, "local://" + picture.getPath()).getData().readAllBytes()));
    }
}
