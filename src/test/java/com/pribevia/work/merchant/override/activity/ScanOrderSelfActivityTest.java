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

/** Confirm a self-pickup order, opened as DispatchPage opens it after BusinessScan.php. */
public class ScanOrderSelfActivityTest extends AppTest {

    @Test
    public void theSelfPickupOrderIsConfirmed() throws Exception {
        Session.admin("t-admin");
        Intent intent = new Intent().putExtra("from", "AmountFragment").putExtra("order_id", "9003");
        ScanOrderSelfActivity activity = Robolectric.buildActivity(ScanOrderSelfActivity.class, intent).setup().get();
        TextView order = activity.findViewById(R.id.tv_order_id);
        waitFor(() -> "订单号：9003".contentEquals(order.getText()));
        assertEquals("未自提", String.valueOf(((TextView) activity.findViewById(R.id.tv_order_state)).getText()));
        assertEquals("¥25.00", String.valueOf(((TextView) activity.findViewById(R.id.tv_pay)).getText()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(activity::isFinishing);
        assertEquals("核销成功", latestToast());
    }
}
