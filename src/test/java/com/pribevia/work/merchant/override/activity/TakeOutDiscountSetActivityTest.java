package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TakeOutDiscountSetActivityTest extends AppTest {

    @Test
    public void aDiscountOutsideTheRangeIsRefusedThenTheBandsAreSaved() throws Exception {
        OrderDeliveryActivityTest.login();
        // as HUICardNewActivity starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeOutDiscountSetActivity.class);
        TakeOutDiscountSetActivity activity = Robolectric.buildActivity(TakeOutDiscountSetActivity.class, intent).setup().get();
        waitFor(() -> "已开启".contentEquals(((TextView) activity.findViewById(R.id.tv_open)).getText()));
        RecyclerView bands = activity.findViewById(R.id.recyclerView);
        waitFor(() -> null != bands.findViewHolderForAdapterPosition(0));
        EditText discount = bands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_discount);
        assertEquals("9.5", discount.getText().toString());

        discount.setText("20");
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals("折扣填写有误，10 ~ 0.1 之间", latestToast());

        discount.setText("9");
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("is_open", 0));
    }
}
