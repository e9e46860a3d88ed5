package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Write off a product order with its items, opened as DispatchPage opens it after BusinessScan.php. */
public class ScanProductOrderActivityTest extends AppTest {

    @Test
    public void theProductOrderIsListedAndWrittenOff() throws Exception {
        Session.admin("t-admin");
        Intent intent = new Intent().putExtra("from", "AmountFragment").putExtra("order_id", "9002");
        ScanProductOrderActivity activity = Robolectric.buildActivity(ScanProductOrderActivity.class, intent).setup().get();
        TextView order = activity.findViewById(R.id.tv_order);
        waitFor(() -> "订单号：9002".contentEquals(order.getText()));
        assertEquals("待自提", String.valueOf(((TextView) activity.findViewById(R.id.tv_state)).getText()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_container)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("核销成功", latestToast());
    }
}
