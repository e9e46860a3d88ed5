package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buy a store mini-program package (server-routed); WeChat is not installed here, so nothing gets paid. */
public class StoreAppActivityTest extends AppTest {

    private static View row(StoreAppActivity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void choosesAPackageAndAPaymentAndIsLeftUnpaid() throws Exception {
        Session.admin("t-admin");
        StoreAppActivity activity = Robolectric.buildActivity(StoreAppActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.tv_money);
        waitFor(() -> "¥199.00/1年".equals(String.valueOf(money.getText())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_container).getVisibility());

        click(activity.findViewById(R.id.btn_pay));
        assertEquals("请选择支付方式", latestToast());

        click(row(activity, R.id.rv_one, 1));
        assertEquals("¥359.00/2年", String.valueOf(money.getText()));
        assertEquals("两年有效", String.valueOf(((TextView) row(activity, R.id.rv_two, 0).findViewById(R.id.tv_describe)).getText()));
        click(row(activity, R.id.rv_three, 0));
        click(activity.findViewById(R.id.btn_pay));
        waitFor(() -> "支付错误，请检查后重试".equals(latestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
