package com.pribevia.work.merchant.crash;

import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The withdrawal records, opened as CrashNewActivity's received-bill entry opens them. */
public class RecordedActivityTest extends AppTest {

    @Test
    public void theTotalsAndRecordsAreShown() throws Exception {
        Session.admin("t-admin");
        RecordedActivity activity = Robolectric.buildActivity(RecordedActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.recorded_money_tv);
        waitFor(() -> "700.00".contentEquals(money.getText()));
        assertEquals("120.50", String.valueOf(((TextView) activity.findViewById(R.id.recorded_use_tv)).getText()));
        assertEquals("300.00", String.valueOf(((TextView) activity.findViewById(R.id.recorded_crash_tv)).getText()));
        assertEquals("50.00", String.valueOf(((TextView) activity.findViewById(R.id.recorded_settlement_tv)).getText()));
    }
}
