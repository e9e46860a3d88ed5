package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The city-wide promotion, opened from HUICardActivity's list: the settings, then a discount per type. */
public class HUICardNewActivityTest extends AppTest {

    @Test
    public void showsTheSettingsAndSavesADiscount() throws Exception {
        Session.admin("t-admin");
        HUICardNewActivity screen = Robolectric.buildActivity(HUICardNewActivity.class,
                new Intent(IntrepidApplication.getInstance(), HUICardNewActivity.class).putExtra("from", "HUICardActivity")).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("1. 折扣对全城VIP卡会员生效\n2. 每日结算", String.valueOf(screen.tv_rule.getText()));
        assertEquals("餐饮-中餐", String.valueOf(screen.tv_type.getText()));
        assertEquals("已开启", String.valueOf(screen.tv_takeout_open.getText()));
        assertTrue(screen.switchBill.isChecked());

        click(MarketingActivityTest.row(screen.recyclerView, 0));
        waitFor(() -> null != screen.discountWindow && screen.discountWindow.isShowing());
        assertEquals("8", String.valueOf(screen.etLeft.getText()));
        assertEquals("5", String.valueOf(screen.etRight.getText()));
        click(screen.discountWindow.findViewById(R.id.img_right));
        assertEquals("6", String.valueOf(screen.etRight.getText()));

        screen.etLeft.setText("0");
        click(screen.discountWindow.findViewById(R.id.tv_save));
        assertEquals("最低1折", latestToast());
        screen.etLeft.setText("9");
        screen.etRight.setText("9");
        click(screen.discountWindow.findViewById(R.id.img_right));
        assertEquals("最高9.9折", latestToast());
        click(screen.discountWindow.findViewById(R.id.tv_save));
        waitFor(() -> "保存成功".equals(latestToast()));
        assertFalse(screen.discountWindow.isShowing());
    }
}
