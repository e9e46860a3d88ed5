package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.YearBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Payment results: the mini-program package paid (StoreAppActivity) and the WeChat pay result page. */
public class ShopPaySuccessActivityTest extends AppTest {

    @Test
    public void showsThePackageAndTheOrderCode() throws Exception {
        Session.admin("t-admin");
        YearBean bean = new YearBean();
        bean.name = "一年套餐";
        bean.price = "199.00";
        bean.code = "P2024";
        ShopPaySuccessActivity activity = Robolectric.buildActivity(ShopPaySuccessActivity.class,
                new Intent().putExtra("data", bean)).setup().get();
        assertEquals("¥199.00", String.valueOf(((TextView) activity.findViewById(R.id.tv_pay_money)).getText()));
        TextView code = activity.findViewById(R.id.tv_code);
        waitFor(() -> "HX8899".equals(String.valueOf(code.getText())));
        assertEquals("如有问题，请联系客服 400-800-1234", String.valueOf(((TextView) activity.findViewById(R.id.tv_other)).getText()));
    }

    @Test
    public void payResultDetail() {
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra("from", "1").putExtra("time", "2024-05-01 12:00")).setup().get();
        assertEquals("结果详情", String.valueOf(((TextView) activity.findViewById(R.id.title_middle_name)).getText()));
    }
}
