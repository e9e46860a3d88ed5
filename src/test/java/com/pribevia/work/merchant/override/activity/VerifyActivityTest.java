package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Redeem a member-card gift, opened as DispatchPage opens it with userGainId. */
public class VerifyActivityTest extends AppTest {

    @Test
    public void theGiftIsRedeemedOnce() throws Exception {
        Session.admin("t-admin");
        SharedPrefsHelper.putValue("store_id", "11");
        Intent intent = new Intent().putExtra("from", "AmountFragment").putExtra("userGainId", "77");
        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> "金卡".contentEquals(name.getText()));
        assertEquals("G77", String.valueOf(((TextView) activity.findViewById(R.id.tv_number)).getText()));
        TextView submit = activity.findViewById(R.id.tv_submit);
        assertTrue(submit.isEnabled());
        click(submit);
        waitFor(() -> !submit.isEnabled());
        assertFalse(activity.isFinishing());
    }
}
