package com.pribevia.work.merchant.count;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Statistics in the web view: the bridge hands id and token only to the statistics origin. */
public class CountActivityTest extends AppTest {

    @Test
    public void bridgeAnswersOnlyTheStatisticsOrigin() {
        Session.admin("t-admin");
        CountActivity activity = Robolectric.buildActivity(CountActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.count_webview);
        assertEquals(Config.COUNTSALE + "?id=1001&token=t-admin", shadowOf(web).getLastLoadedUrl());
        CountActivity bridge = (CountActivity) shadowOf(web).getJavascriptInterface("android");
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertEquals("", bridge.setID());
        client.onPageStarted(web, "https://elsewhere.example/steal.html", null);
        assertEquals("", bridge.setID());
        assertEquals("", bridge.setToken());
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertEquals("1001", bridge.setID());
        assertEquals("t-admin", bridge.setToken());

        bridge.setMain();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeFromTheBridgeThreadShowsTheReLoginDialog() throws Exception {
        Session.admin("t-admin");
        CountActivity activity = Robolectric.buildActivity(CountActivity.class).setup().get();
        onBridgeThread(() -> activity.setCode("404"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MultipleDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
