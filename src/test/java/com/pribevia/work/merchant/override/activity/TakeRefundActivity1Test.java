package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.find;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.list;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.openOrdersTab;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Confirming or refusing a take-out refund, from the button the server puts on a refund-tab order. */
public class TakeRefundActivity1Test extends AppTest {

    private TakeRefundActivity1 openRequest() throws Exception {
        OrderNewFragment tab = openOrdersTab();
        tab.mOrderView.setCurrentItem(3);
        waitFor(() -> list(tab, 3) != null && find(list(tab, 3), "处理退款") != null);
        tap(find(list(tab, 3), "处理退款"));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        TakeRefundActivity1 screen = Robolectric.buildActivity(TakeRefundActivity1.class, intent).setup().get();
        waitFor(() -> String.valueOf(((TextView) screen.findViewById(R.id.tv_submit)).getText()).startsWith("同意退款"));
        return screen;
    }

    @Test
    public void agreeingSendsTheRefundAndCloses() throws Exception {
        TakeRefundActivity1 screen = openRequest();
        assertEquals("订单单号：A20240003", String.valueOf(((TextView) screen.findViewById(R.id.tv_order)).getText()));
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("退款已处理", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void refusingNeedsAReason() throws Exception {
        TakeRefundActivity1 screen = openRequest();
        screen.findViewById(R.id.tv_ban_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写拒绝退款原因", latestToast());
        assertFalse(screen.isFinishing());
    }
}
