package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDeliveryRangeActivityTest extends AppTest {

    private OrderDeliveryRangeActivity open() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), OrderDeliveryRangeActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1"));
    }

    private OrderDeliveryRangeActivity open(Intent intent) throws Exception {
        OrderDeliveryActivityTest.login();
        OrderDeliveryRangeActivity activity = Robolectric.buildActivity(OrderDeliveryRangeActivity.class, intent).setup().get();
        waitFor(() -> "推荐配送范围".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        return activity;
    }

    @Test
    public void aCustomRangeIsSavedAndShownAgain() throws Exception {
        OrderDeliveryRangeActivity activity = open();
        click(activity.findViewById(R.id.tv_two));
        ((TextView) activity.findViewById(R.id.tv_number)).setText("0");
        click(activity.findViewById(R.id.confirm));
        assertEquals("请输入正确的配送范围", latestToast());

        ((TextView) activity.findViewById(R.id.tv_number)).setText("8");
        click(activity.findViewById(R.id.confirm));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());

        OrderDeliveryRangeActivity again = open();
        assertEquals("8", ((TextView) again.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void forAHotGoodTheChosenRangeIsReturnedNotSaved() throws Exception {
        // as BillHotBuyAddActivity asks for it
        OrderDeliveryRangeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), OrderDeliveryRangeActivity.class)
                .putExtra("order_delivery_type", "3"));
        click(activity.findViewById(R.id.confirm));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("distance"));
    }
}
