package com.pribevia.work.merchant.crash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** One day's bill, opened as CrashNewActivity opens it for a day. */
public class BillActivityTest extends AppTest {

    @Test
    public void theDaysIncomeAndExpenseAreShown() throws Exception {
        Session.admin("t-admin");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class, new Intent().putExtra("date", "2026-12-13")).setup().get();
        TextView money = activity.findViewById(R.id.bill_money_tv);
        waitFor(() -> "120.50".contentEquals(money.getText()));
        assertEquals("收入¥200.00  |  支出¥79.50", String.valueOf(((TextView) activity.findViewById(R.id.bill_detail_tv)).getText()));
        assertEquals("2026-12-13", String.valueOf(((TextView) activity.findViewById(R.id.bill_time_tv)).getText()));
        // the day's entries, one row each: what happened, the amount and the time
        RecyclerView entries = activity.findViewById(R.id.bill_ry);
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1080, 1920);
        assertEquals(2, entries.getChildCount());
        View second = entries.getChildAt(1);
        assertEquals("提现", String.valueOf(((TextView) second.findViewById(R.id.item_money_tv_crash)).getText()));
        assertEquals("-79.50", String.valueOf(((TextView) second.findViewById(R.id.item_money_tv_money)).getText()));
        assertEquals("2026-12-13 18:00", String.valueOf(((TextView) second.findViewById(R.id.item_money_tv_date)).getText()));
    }
}
