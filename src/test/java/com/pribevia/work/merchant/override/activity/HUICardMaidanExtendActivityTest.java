package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Bill-payment promotion discounts, opened from HUICardActivity's list as DispatchPage opens it. */
public class HUICardMaidanExtendActivityTest extends AppTest {

    @Test
    public void changesTheDayAndSavesTheDiscounts() throws Exception {
        Session.admin("t-admin");
        HUICardMaidanExtendActivity screen = Robolectric.buildActivity(HUICardMaidanExtendActivity.class,
                new Intent(IntrepidApplication.getInstance(), HUICardMaidanExtendActivity.class).putExtra("from", "HUICardActivity")).setup().get();
        waitFor(() -> "周三".contentEquals(screen.tvDay.getText()));
        assertEquals("8.5", String.valueOf(screen.etFirst.getText()));
        assertTrue(screen.switchOpen.isChecked());

        click(screen.findViewById(R.id.rl_day));
        RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> 2 < days.getAdapter().getItemCount());// the days come by a second request
        click(MarketingActivityTest.row(days, 2));
        assertEquals("周五", String.valueOf(screen.tvDay.getText()));

        screen.etNormal.setText("12");
        click(screen.findViewById(R.id.btn_save));
        assertEquals("普通日折扣不能大于10", latestToast());
        screen.etNormal.setText("9.8");
        screen.etFirst.setText("0.5");
        click(screen.findViewById(R.id.btn_save));
        waitFor(() -> "请稍后重试".equals(latestToast()));
        assertFalse(screen.isFinishing());
        screen.etFirst.setText("8.0");
        click(screen.findViewById(R.id.btn_save));
        waitFor(screen::isFinishing);
        assertEquals("保存成功", latestToast());
    }
}
