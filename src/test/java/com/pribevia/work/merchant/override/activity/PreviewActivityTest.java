package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M7 an H5 page in-app, as CardSetActivity opens a card preview; the page's toListPage goes to the list. */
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
}
