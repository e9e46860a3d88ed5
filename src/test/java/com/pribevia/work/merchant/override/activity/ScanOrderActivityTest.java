package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Write off a scanned order, opened as DispatchPage opens it after BusinessScan.php. */
public class ScanOrderActivityTest extends AppTest {

    private ScanOrderActivity open(String orderId) {
        Session.admin("t-admin");
        Intent intent = new Intent().putExtra("from", "AmountFragment").putExtra("order_id", orderId);
        return Robolectric.buildActivity(ScanOrderActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void theScannedOrderIsWrittenOff() throws Exception {
        ScanOrderActivity activity = open("9001");
        waitFor(() -> "双人套餐".equals(text(activity, R.id.tv_name)));
        assertEquals("订单号：9001", text(activity, R.id.tv_order_id));
        assertEquals("未使用", text(activity, R.id.tv_order_state));
        assertEquals("x1", text(activity, R.id.tv_count));
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(activity::isFinishing);
        assertEquals("核销成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWriteOffTheServerRefusesKeepsTheScreenOpen() throws Exception {
        ScanOrderActivity activity = open("9004");
        waitFor(() -> "单人套餐".equals(text(activity, R.id.tv_name)));
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(() -> "订单已过期".equals(latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void anOrderTheServerRefusesClosesTheScreen() throws Exception {
        ScanOrderActivity activity = open("9999");
        waitFor(activity::isFinishing);
        assertEquals("订单不存在", latestToast());
    }
}
