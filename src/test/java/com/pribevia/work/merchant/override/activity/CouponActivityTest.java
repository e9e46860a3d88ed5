package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The bill-voucher list, opened the way PreviewActivity.toListPage opens it. */
public class CouponActivityTest extends AppTest {

    @Test
    public void listsTheVouchersOfTheStore() throws Exception {
        Session.admin("t-admin");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class,
                new Intent(IntrepidApplication.getInstance(), CouponActivity.class)).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        TextView sale = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("8.00", String.valueOf(sale.getText()));
        assertEquals(View.GONE, activity.tvNoData.getVisibility());
    }
}
