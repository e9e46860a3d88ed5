package com.pribevia.work.merchant.crash;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** E2 one day's bill, opened as CrashNewActivity opens it for a day. */
public class BillActivityTest extends AppTest {

    @Test
    public void theDaysIncomeAndExpenseAreShown() throws Exception {
        Session.admin("t-admin");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class, new Intent().putExtra("date", "2026-12-13")).setup().get();
        TextView money = activity.findViewById(R.id.bill_money_tv);
        waitFor(() -> "120.50".contentEquals(money.getText()));
        assertEquals("收入¥200.00  |  支出¥79.50", String.valueOf(((TextView) activity.findViewById(R.id.bill_detail_tv)).getText()));
        assertEquals("2026-12-13", String.valueOf(((TextView) activity.findViewById(R.id.bill_time_tv)).getText()));
    }
}
