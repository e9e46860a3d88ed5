package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service: help videos (tab 1) and the service phone (tab 3). */
public class SupportActivityTest extends AppTest {

    @Test
    public void showsHelpVideosAndServicePhone() throws Exception {
        Session.admin("t-admin");
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class,
                new Intent().putExtra("url", System.getProperty("merchant.server") + "/faq.html")).setup().get();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_container);
            return null != list && null != list.getAdapter() && 1 == list.getAdapter().getItemCount();
        });
        waitFor(() -> {
            TextView phone = activity.findViewById(R.id.tv_phone);
            return null != phone && "400-800-1234".equals(String.valueOf(phone.getText()));
        });
    }

    /** A link tapped on the service page (tab 2) opens that link, not the page it sits on. */
    @Test
    public void aTappedLinkOnTheServicePageIsOpened() throws Exception {
        Session.admin("t-admin");
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class,
                new Intent().putExtra("url", System.getProperty("merchant.server") + "/faq.html")).setup().get();
        waitFor(() -> null != activity.findViewById(R.id.wv_container));
        WebView page = activity.findViewById(R.id.wv_container);
        String link = System.getProperty("merchant.server") + "/faq2.html";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(link));
    }
}
