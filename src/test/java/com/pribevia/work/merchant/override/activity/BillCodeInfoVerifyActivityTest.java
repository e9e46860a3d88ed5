package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Bill-payment signup, opened from the Mine tab's setting_card_rl (SettingFragment). */
public class BillCodeInfoVerifyActivityTest extends AppTest {

    private static BillCodeInfoVerifyActivity open(String token) {
        Session.admin(token);
        return Robolectric.buildActivity(BillCodeInfoVerifyActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillCodeInfoVerifyActivity.class)).setup().get();
    }

    @Test
    public void aRejectedSignupIsCorrectedAndSentAgain() throws Exception {
        BillCodeInfoVerifyActivity verify = open("t-admin");
        waitFor(() -> "审核失败".contentEquals(verify.tv_status.getText()));
        assertEquals("修改信息", String.valueOf(verify.tv_submit.getText()));
        click(verify.tv_submit);
        ShadowActivity.IntentForResult edit = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(BillCodeInfoActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("2", edit.intent.getStringExtra("type"));

        BillCodeInfoActivity form = Robolectric.buildActivity(BillCodeInfoActivity.class, edit.intent).setup().get();
        waitFor(() -> "111".equals(form.spinner_three.getTag(R.id.tag_key)));
        assertEquals("门头照不清晰，请重新上传", String.valueOf(form.tv_info.getText()));
        assertEquals("中国工商银行深圳南山支行", String.valueOf(form.et_views.get(2).getText()));
        assertEquals("快餐", String.valueOf(form.spinner_three.getText()));
        assertEquals("0.38%", String.valueOf(form.tv_rate_value.getText()));
        form.et_views.get(0).setText("示例小店南山店");
        click(form.tv_submit);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void underReviewWaitsAndApprovedOpensThePlates() throws Exception {
        BillCodeInfoVerifyActivity review = open("t-review");
        waitFor(() -> "审核中".contentEquals(review.tv_status.getText()));
        click(review.tv_submit);
        assertEquals("正在审核中，请耐心等待", latestToast());
        assertNull(shadowOf(review).getNextStartedActivity());

        BillCodeInfoVerifyActivity passed = open("t-passed");
        waitFor(() -> "绑定买单牌".contentEquals(passed.tv_submit.getText()));
        assertEquals("审核通过", String.valueOf(passed.tv_success.getText()));
        click(passed.tv_submit);
        assertEquals(BillCodeListActivity.class.getName(),
                shadowOf(passed).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aNewSignupShowsTheRateNeedsItsFieldsAndPicksTheBankBranch() throws Exception {
        Session.admin("t-admin");
        BillCodeInfoActivity form = Robolectric.buildActivity(BillCodeInfoActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillCodeInfoActivity.class).putExtra("type", "0")).setup().get();
        waitFor(() -> "0.38%".contentEquals(form.tv_rate_value.getText()));
        click(form.tv_submit);
        assertEquals("请输入商户名称", latestToast());

        click(form.findViewById(R.id.et_bank_name));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        BankCodeActivity bank = Robolectric.buildActivity(BankCodeActivity.class, pick.intent).setup().get();
        choose(bank, R.id.tv_type_name);
        choose(bank, R.id.tv_province_name);
        choose(bank, R.id.tv_city_name);
        waitFor(() -> 2 == bank.rv_container.getAdapter().getItemCount());
        bank.rv_container.measure(0, 0);
        bank.rv_container.layout(0, 0, 1000, 2000);
        click(bank.rv_container.getChildAt(0).findViewById(R.id.tv_status));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        assertEquals("中国工商银行深圳南山支行", String.valueOf(((android.widget.TextView) form.findViewById(R.id.et_bank_name)).getText()));
    }

    @Test
    public void tappingTheTipsAfterAnOfflineStartLoadsTheSignup() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) IntrepidApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        offline();
        BillCodeInfoVerifyActivity verify = open("t-admin");
        assertEquals(View.VISIBLE, verify.tv_tips.getVisibility());
        shadowOf(manager).setActiveNetworkInfo(network);
        click(verify.tv_tips);
        waitFor(() -> "审核失败".contentEquals(verify.tv_status.getText()));
    }

    /** Opens a filter's picker (once its options have loaded) and confirms the first option. */
    private static void choose(BankCodeActivity bank, int filter) throws Exception {
        waitFor(() -> {
            click(bank.findViewById(filter));
            Dialog picker = ShadowDialog.getLatestDialog();
            return null != picker && picker.isShowing() && null != picker.findViewById(R.id.tv_confirm);
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }
}
