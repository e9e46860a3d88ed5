package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class OrderDeliverySaleTimeActivityTest extends AppTest {

    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> null != list.findViewHolderForAdapterPosition(position));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void customHoursAreCheckedThenSaved() throws Exception {
        OrderDeliveryActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliverySaleTimeActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
        OrderDeliverySaleTimeActivity activity = Robolectric.buildActivity(OrderDeliverySaleTimeActivity.class, intent).setup().get();
        waitFor(() -> View.VISIBLE == activity.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("全天售卖", ((RadioButton) activity.findViewById(R.id.rdo_all)).getText().toString());
        click(activity.findViewById(R.id.rdo_self));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_self).getVisibility());

        RecyclerView times = activity.findViewById(R.id.rv_time);
        assertEquals("09:00", ((TextView) row(times, 0).findViewById(R.id.tv_start)).getText().toString());
        click(row(times, 0).findViewById(R.id.iv_opt));
        assertEquals(2, times.getAdapter().getItemCount());
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择营业时间", latestToast());

        click(row(times, 1).findViewById(R.id.iv_opt));
        RecyclerView days = activity.findViewById(R.id.rv_day);
        for (int i = 0; i < 5; i++) {
            click(row(days, i));
        }
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择营业日", latestToast());

        click(row(days, 6));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());
    }
}
