package com.pribevia.work.merchant.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.find;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.list;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.openOrdersTab;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunding a whole order through the refund button the server puts on a finished order. */
public class RefundNewActivity2Test extends AppTest {

    /** Taps 退款 on the finished order's card; the server's href button names this screen. */
    private RefundNewActivity2 openRefund() throws Exception {
        OrderNewFragment tab = openOrdersTab();
        tab.mOrderView.setCurrentItem(2);
        waitFor(() -> list(tab, 2) != null && find(list(tab, 2), "退款") != null);
        tap(find(list(tab, 2), "退款"));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(RefundNewActivity2.class.getName(), intent.getComponent().getClassName());
        RefundNewActivity2 screen = Robolectric.buildActivity(RefundNewActivity2.class, intent).setup().get();
        waitFor(() -> "A20240002".equals(String.valueOf(((TextView) screen.findViewById(R.id.refund_order_number)).getText())));
        return screen;
    }

    private static void refund(RefundNewActivity2 screen, String reason) {
        screen.findViewById(R.id.refund_refuse_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), reason));
        dialog.findViewById(R.id.dialog_recycle_sub_tv).performClick();
        assertEquals(reason, String.valueOf(((TextView) screen.findViewById(R.id.refund_refuse_tv)).getText()));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.refund_confirm).performClick();
    }

    @Test
    public void aChosenReasonRefundsTheOrder() throws Exception {
        RefundNewActivity2 screen = openRefund();
        assertEquals("¥58.00", String.valueOf(((TextView) screen.findViewById(R.id.tv_refund_user_money)).getText()));
        refund(screen, "商品已售完");
        waitFor(screen::isFinishing);
        assertEquals("退款成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRefusalFromTheServerKeepsTheScreen() throws Exception {
        RefundNewActivity2 screen = openRefund();
        refund(screen, "无法配送");
        waitFor(() -> "该订单不支持退款".equals(latestToast()));
        assertFalse(screen.isFinishing());
    }
}
