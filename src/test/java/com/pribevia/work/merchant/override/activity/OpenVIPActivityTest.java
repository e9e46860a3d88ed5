package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Buy VIP cards for the store from VIPListActivity; WeChat pay stays unpaid until this test reports a success. */
public class OpenVIPActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static ActivityController<OpenVIPActivity> open() throws Exception {
        Session.admin("t-admin");
        VIPListActivity list = Robolectric.buildActivity(VIPListActivity.class,
                new Intent(IntrepidApplication.getInstance(), VIPListActivity.class).putExtra("from", "MarketingIndexActivity")).setup().get();
        waitFor(() -> "添加会员卡".contentEquals(list.tv_submit.getText()));
        click(list.findViewById(R.id.title_right_name));
        ShadowActivity.IntentForResult buy = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(3, buy.requestCode);
        while (null != shadowOf(list).getNextStartedActivity()) ;
        ActivityController<OpenVIPActivity> controller = Robolectric.buildActivity(OpenVIPActivity.class, buy.intent).setup();
        waitFor(() -> "1000".equals(text(controller.get(), R.id.et_count)));
        return controller;
    }

    @Test
    public void paysForAPackageAndShowsTheResult() throws Exception {
        ActivityController<OpenVIPActivity> controller = open();
        OpenVIPActivity screen = controller.get();
        assertEquals("¥5000", text(screen, R.id.tv_money));
        click(screen.findViewById(R.id.btn_pay));
        waitFor(() -> 0 == OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        screen.onPaySuccess();// as PayListenerUtils passes on WeChat's success, to this screen only
        assertEquals("支付成功", latestToast());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        controller.destroy();

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        assertEquals("¥5000", String.valueOf(success.tvTime.getText()));
        assertEquals("支付金额", String.valueOf(success.tvName.getText()));
        click(success.title_right_name);
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
    }

    @Test
    public void checksTheCustomCount() throws Exception {
        ActivityController<OpenVIPActivity> controller = open();
        OpenVIPActivity screen = controller.get();
        RecyclerView packages = screen.findViewById(R.id.rv_data);
        click(MarketingActivityTest.row(packages, 3));
        EditText count = screen.findViewById(R.id.et_count);
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请选择服务套餐或输入购买张数", latestToast());
        count.setText("500");
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("购买张数至少1000张", latestToast());
        count.setText("1050");
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("购买张数请设置为100的倍数", latestToast());
        controller.destroy();
    }

    @Test
    public void aCustomCountTooLongForAnIntIsIgnored() throws Exception {
        ActivityController<OpenVIPActivity> controller = open();
        OpenVIPActivity screen = controller.get();
        click(MarketingActivityTest.row(screen.findViewById(R.id.rv_data), 3));
        ((EditText) screen.findViewById(R.id.et_count)).setText("12345678900");
        assertEquals("¥0", text(screen, R.id.tv_money));
        controller.destroy();
    }
}
