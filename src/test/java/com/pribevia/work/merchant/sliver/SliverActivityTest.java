package com.pribevia.work.merchant.sliver;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.king.zxing.CaptureActivity;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member cashier, opened as the home screen's member entry (AmountFragment main_vip_level) opens it. */
public class SliverActivityTest extends AppTest {

    private static SliverActivity open() {
        Session.admin("t-admin");
        return Robolectric.buildActivity(SliverActivity.class, new Intent()).setup().get();
    }

    private static void type(SliverActivity activity, int... keys) {
        for (int key : keys) click(activity.findViewById(key));
    }

    private static String text(SliverActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return String.valueOf(((TextView) dialog.findViewById(R.id.dialog_tips_tv)).getText()) + " "
                + ((TextView) dialog.findViewById(R.id.dialog_tips_message_tv)).getText();
    }

    @Test
    public void aMemberIsConfirmedAndPaysByCard() throws Exception {
        SliverActivity activity = open();
        assertEquals("会员结算", text(activity, R.id.head_title));
        EditText amount = activity.findViewById(R.id.sliver_money_et);
        assertFalse(amount.isEnabled());
        ((EditText) activity.findViewById(R.id.sliver_vip_code)).setText("8800123");
        View confirm = activity.findViewById(R.id.sliver_vip_tv_submit);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        click(confirm);
        assertEquals(View.GONE, activity.findViewById(R.id.sliver_vip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sliver_show_vip).getVisibility());
        assertTrue(amount.isEnabled());
        type(activity, R.id.key_two, R.id.key_zero_two);
        assertEquals("200", String.valueOf(amount.getText()));
        assertEquals("1.2", text(activity, R.id.sliver_all_tv));
        type(activity, R.id.key_card, R.id.key_submit);
        assertEquals("收款成功 120.00", dialog());
    }

    @Test
    public void alipayAndWeChatEndInTheirDialogs() throws Exception {
        SliverActivity activity = open();
        type(activity, R.id.key_five, R.id.key_submit);
        assertEquals("结算失败 ", dialog());
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, R.id.key_weixin, R.id.key_submit);
        assertEquals("请输入金额 ", dialog());
    }

    @Test
    public void theCashKeySubmitsACashPayment() throws Exception {
        SliverActivity activity = open();
        type(activity, R.id.key_five, R.id.key_money, R.id.key_submit);
        assertEquals("支付成功 0.03", dialog());
    }

    @Test
    public void theTotalHasNoBinaryRoundingDigits() throws Exception {
        SliverActivity activity = open();
        type(activity, R.id.key_nine);
        assertEquals("0.054", text(activity, R.id.sliver_all_tv));
    }

    @Test
    public void backspaceToEmptyResetsTheTotal() throws Exception {
        SliverActivity activity = open();
        type(activity, R.id.key_one, R.id.key_zero, R.id.key_zero);
        assertEquals("0.6", text(activity, R.id.sliver_all_tv));
        type(activity, R.id.key_back_rl, R.id.key_back_rl, R.id.key_back_rl);
        assertEquals("", text(activity, R.id.sliver_money_et));
        assertEquals("0", text(activity, R.id.sliver_all_tv));
    }

    @Test
    public void aScannedMemberCodeFillsTheCodeField() throws Exception {
        SliverActivity activity = open();
        click(activity.findViewById(R.id.sliver_vip_iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(111, scan.requestCode);
        shadowOf(activity).receiveResult(scan.intent, -1, new Intent().putExtra("SCAN_RESULT", "8800123"));
        assertEquals("8800123", text(activity, R.id.sliver_vip_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sliver_vip_tv_submit).getVisibility());
    }
}
