package com.pribevia.work.merchant.crash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.activity.CashOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawable balance and daily flow, opened as the home screen's money entry opens it. */
public class CrashNewActivityTest extends AppTest {

    private RecyclerView open(CrashNewActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.money_ry);
        waitFor(() -> null != list.getAdapter() && 4 == list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (null != found) return found;
            }
        }
        return null;
    }

    @Test
    public void theBalanceAndDaysAreShownAndWithdrawOpensCashOut() throws Exception {
        Session.admin("t-admin");
        CrashNewActivity activity = Robolectric.buildActivity(CrashNewActivity.class).setup().get();
        RecyclerView list = open(activity);
        assertNotNull(find(list, "可提现余额 120.50"));
        assertNotNull(find(list, "2026-12-13"));
        click(find(list, "提现"));
        Intent cashOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashOutActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals("120.50", cashOut.getStringExtra("money"));
        click(find(list, "2026-12-13"));
        Intent bill = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("2026-12-13", bill.getStringExtra("date"));
    }

    @Test
    public void withoutTheWithdrawRightTheServerTipIsShown() throws Exception {
        Session.admin("t-noauth");
        CrashNewActivity activity = Robolectric.buildActivity(CrashNewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.money_ry);
        waitFor(() -> null != list.getAdapter() && 2 == list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(find(list, "提现"));
        assertEquals("暂未开通提现", latestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
