package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class OrderDeliveryRewardActivityTest extends AppTest {

    private OrderDeliveryRewardActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliveryRewardActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
        OrderDeliveryRewardActivity activity = Robolectric.buildActivity(OrderDeliveryRewardActivity.class, intent).setup().get();
        waitFor(() -> "自提奖励".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        return activity;
    }

    @Test
    public void theRewardIsSavedAndShownAgain() throws Exception {
        OrderDeliveryRewardActivity activity = open();
        TextView money = activity.findViewById(R.id.et_reward_name);
        assertEquals("2.00", money.getText().toString());
        money.setText("0");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入大于零的数", latestToast());

        money.setText("3");
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "保存成功".equals(latestToast()));

        assertEquals("3.00", ((TextView) open().findViewById(R.id.et_reward_name)).getText().toString());
    }
}
