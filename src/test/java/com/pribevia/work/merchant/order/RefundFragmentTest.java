package com.pribevia.work.merchant.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The refund tab's list, hosted alone with the OrderInterface set as OrderFragment sets it. The test sends the filter
 * broadcast OrderFragment.setOrder would send; without OrderFragment nothing reloads the list after an action.
 */
public class RefundFragmentTest extends AppTest {

    @Test
    public void refusingTheSecondRefundRemovesThatRow() throws Exception {
        Session.admin("t-admin");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RefundFragment fragment = new RefundFragment();
        fragment.setOrderInterface(status -> { });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.sendBroadcast(new Intent("myBroadcastReceiver").putExtra("source", "").putExtra("oid", "").putExtra("sid", "")
                .putExtra("loc", "[]").putExtra("start", "").putExtra("end", "").putExtra("user", ""));
        RecyclerView list = host.findViewById(R.id.fragment_topay_recycle);
        waitFor(() -> null != list.getAdapter() && 2 == list.getAdapter().getItemCount());

        click(((LinearLayout) row(list, 1).getChildAt(1)).getChildAt(1));
        waitFor(() -> 1 == list.getAdapter().getItemCount());
        assertEquals("A20240003", ((TextView) row(list, 0).getChildAt(0)).getText().toString().split("\n")[0]);
    }

    private static LinearLayout row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (LinearLayout) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
