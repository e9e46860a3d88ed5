package com.pribevia.work.merchant.override.activity;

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

/** The withdrawal records, opened as CashOutFinishActivity's record entry opens them. */
public class WithdrawalRecordActivityTest extends AppTest {

    @Test
    public void theTotalAndRecordsAreShown() throws Exception {
        Session.admin("t-admin");
        WithdrawalRecordActivity activity = Robolectric.buildActivity(WithdrawalRecordActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_container);
        waitFor(() -> null != list.getAdapter() && 1 == list.getAdapter().getItemCount());
        assertEquals("成功累计提现\n¥300.00", String.valueOf(((TextView) activity.findViewById(R.id.tv_describe)).getText()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("微信提现", String.valueOf(((TextView) row.findViewById(R.id.tv_one)).getText()));
        assertEquals("100.00", String.valueOf(((TextView) row.findViewById(R.id.tv_two)).getText()));
        assertEquals("成功", String.valueOf(((TextView) row.findViewById(R.id.tv_four)).getText()));
    }
}
