package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class OrderDeliveryRangeActivityTest extends AppTest {

    private OrderDeliveryRangeActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliveryRangeActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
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
}
