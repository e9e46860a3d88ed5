package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to WeChat, opened as CrashNewActivity opens it, through the result page to the records. */
public class CashOutActivityTest extends AppTest {

    private CashOutActivity open(String token) throws Exception {
        Session.admin(token);
        CashOutActivity activity = Robolectric.buildActivity(CashOutActivity.class, new Intent().putExtra("money", "120.50")).setup().get();
        TextView balance = activity.findViewById(R.id.tv_money);
        waitFor(() -> "120.50".contentEquals(balance.getText()));
        return activity;
    }

    private static void withdraw(CashOutActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(amount);
        click(activity.findViewById(R.id.btn_commit));
    }

    @Test
    public void aBoundAccountWithdrawsAndTheRecordsFollow() throws Exception {
        CashOutActivity activity = open("t-admin");
        withdraw(activity, "100");
        View change = activity.findViewById(R.id.tv_change);
        waitFor(() -> View.VISIBLE == change.getVisibility());
        click(activity.findViewById(R.id.tv_confirm));
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> null != shadow.peekNextStartedActivityForResult());
        Intent finish = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CashOutFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("100", finish.getStringExtra("money"));
        assertEquals(0, finish.getIntExtra("type", -1));

        CashOutFinishActivity result = Robolectric.buildActivity(CashOutFinishActivity.class, finish).setup().get();
        assertEquals("知道了", String.valueOf(((TextView) result.findViewById(R.id.tv_submit)).getText()));
        click(result.findViewById(R.id.tv_record));
        Intent records = shadowOf(result).getNextStartedActivity();
        assertEquals(WithdrawalRecordActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() throws Exception {
        CashOutActivity activity = open("t-admin");
        withdraw(activity, "");
        assertEquals("请输入提现金额", latestToast());
        withdraw(activity, "0.5");
        assertEquals("提现金额最低1元", latestToast());
        withdraw(activity, "200");
        assertEquals("金额不足", latestToast());
    }

    @Test
    public void withoutAWeChatAppNothingIsWithdrawn() throws Exception {
        CashOutActivity activity = open("t-nowx");
        withdraw(activity, "100");
        View panel = activity.findViewById(R.id.ll_wexin);
        waitFor(() -> View.VISIBLE == panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_change).getVisibility());
        click(activity.findViewById(R.id.tv_confirm));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withdrawAllBeforeTheBalanceLoadsFillsNothing() throws Exception {
        Session.admin("t-admin");
        offline();
        CashOutActivity activity = Robolectric.buildActivity(CashOutActivity.class, new Intent().putExtra("money", "120.50")).setup().get();
        click(activity.findViewById(R.id.tv_all));
        assertEquals("", String.valueOf(((EditText) activity.findViewById(R.id.et_money)).getText()));
    }
}
