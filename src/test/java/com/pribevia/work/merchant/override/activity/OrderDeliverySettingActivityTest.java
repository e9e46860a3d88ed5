package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderDeliverySettingActivityTest extends AppTest {

    private OrderDeliverySettingActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        // as OrderDeliveryActivity dispatches its "配送费" row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliverySettingActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
        OrderDeliverySettingActivity activity = Robolectric.buildActivity(OrderDeliverySettingActivity.class, intent).setup().get();
        waitFor(() -> "保存".contentEquals(((android.widget.TextView) activity.findViewById(R.id.tv_submit)).getText()));
        return activity;
    }

    private static EditText field(OrderDeliverySettingActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void savedAmountsAreShownWhenOpenedAgain() throws Exception {
        OrderDeliverySettingActivity activity = open();
        assertEquals("20.00", field(activity, R.id.et_start_name).getText().toString());
        field(activity, R.id.et_full_name).setText("80");
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());

        assertEquals("80.00", field(open(), R.id.et_full_name).getText().toString());
    }

    @Test
    public void missingOrZeroAmountsAreNotSent() throws Exception {
        OrderDeliverySettingActivity activity = open();
        field(activity, R.id.et_start_name).setText("");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入起送费", latestToast());

        field(activity, R.id.et_start_name).setText("0");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("起送费应大于零", latestToast());
        assertTrue(field(activity, R.id.et_start_name).getText().toString().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
