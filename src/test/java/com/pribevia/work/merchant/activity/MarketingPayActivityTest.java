package com.pribevia.work.merchant.activity;

import android.app.Activity;
import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.activity.ScanOrderActivity;
import com.pribevia.work.merchant.override.activity.ScanProductOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The marketing checkout scan: the scanned code goes to BusinessScan.php and the page it names opens. */
public class MarketingPayActivityTest extends AppTest {

    private Intent scan(String code) throws Exception {
        Session.admin("t-admin");
        MarketingPayActivity activity = Robolectric.buildActivity(MarketingPayActivity.class).setup().get();
        click(activity.findViewById(R.id.content_container));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scanner = shadow.getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadow.receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        waitFor(() -> null != shadow.peekNextStartedActivityForResult());
        return shadow.getNextStartedActivityForResult().intent;
    }

    @Test
    public void theScannedOrderOpensThePageTheServerNames() throws Exception {
        Intent page = scan("hx-9001");
        assertEquals(ScanOrderActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9001", page.getStringExtra("order_id"));
        page = scan("product-9002");
        assertEquals(ScanProductOrderActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9002", page.getStringExtra("order_id"));
    }
}
