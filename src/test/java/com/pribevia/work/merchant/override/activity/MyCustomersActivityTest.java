package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My customers in the web view; the page's bridge switchPage and the "会员管理" entry. */
public class MyCustomersActivityTest extends AppTest {

    @Test
    public void loadsThePageAndTheBridgeSwitchesToOrders() throws Exception {
        Session.admin("t-admin");
        MyCustomersActivity activity = Robolectric.buildActivity(MyCustomersActivity.class, new Intent()).setup().get();
        WebView web = activity.findViewById(R.id.wv_container);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("merchant.server")) && url.contains("/HuiLife_Api/front/customer/index.html#/customer/my-customer?userIdBuss="));
        assertTrue(shadowOf(web).getJavascriptInterface("android") == activity);

        click(activity.findViewById(R.id.cv_manage));
        assertEquals(CardManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.switchPage("{\"index\":1,\"number\":2,\"title\":\"已完成\",\"search\":\"\",\"start\":\"2024-05-01\",\"end\":\"2024-05-31\",\"tag\":\"3\"}");
        waitFor(activity::isFinishing);
        assertEquals("2024-05-01", Config.STARTTIME);
        assertEquals("2024-05-31", Config.ENDTIME);
        assertEquals("3", Config.TIMETAG);
    }
}
