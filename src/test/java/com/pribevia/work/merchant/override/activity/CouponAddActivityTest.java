package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.CouponParamBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Create a voucher: the fields, the rules picked in CouponRuleActivity, the theme, the share mark-up, then the preview. */
public class CouponAddActivityTest extends AppTest {

    @Test
    public void needsRulesThenGoesOnToTheTheme() throws Exception {
        Session.admin("t-admin");
        CouponAddActivity add = Robolectric.buildActivity(CouponAddActivity.class,
                new Intent(IntrepidApplication.getInstance(), CouponAddActivity.class)).setup().get();
        click(add.btnNext);
        assertEquals("请检查必填项", latestToast());
        add.etMoney.setText("10");
        add.etSale.setText("8");
        add.etTotal.setText("100");
        add.etSingle.setText("1");
        add.tvGet.setText("2024-06-01至2024-06-30");
        add.tvUse.setText("2024-06-01至2024-12-31");
        click(add.btnNext);
        assertEquals("请添加规则说明", latestToast());

        click(add.findViewById(R.id.rl_rule));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        CouponRuleActivity rule = Robolectric.buildActivity(CouponRuleActivity.class, pick.intent).setup().get();
        waitFor(() -> rule.recyclerView.getAdapter().getItemCount() == 2);
        rule.recyclerView.measure(0, 0);
        rule.recyclerView.layout(0, 0, 1000, 2000);
        click(rule.recyclerView.getChildAt(1));
        rule.etRule.setText("限堂食");
        click(rule.findViewById(R.id.tv_add));
        click(rule.findViewById(R.id.btn_confirm));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
        assertEquals("以下是已选择", String.valueOf(add.tvRule.getText()));

        click(add.btnNext);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseThemeActivity.class.getName(), next.getComponent().getClassName());
        CouponParamBean param = (CouponParamBean) next.getSerializableExtra("param");
        assertEquals("2", param.ruleIds);
        assertEquals("限堂食", param.ruleDesc);
        assertNull(param.themeId);

        ChooseThemeActivity theme = Robolectric.buildActivity(ChooseThemeActivity.class, next).setup().get();
        RecyclerView themes = theme.findViewById(R.id.recyclerView);
        waitFor(() -> themes.getAdapter().getItemCount() == 3);
        click(MarketingActivityTest.row(themes, 2));
        click(theme.findViewById(R.id.btn_confirm));
        CouponSetActivity set = Robolectric.buildActivity(CouponSetActivity.class, shadowOf(theme).getNextStartedActivity()).setup().get();
        set.switchShare.setChecked(true);
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请填写每邀请一人加价金额", latestToast());
        set.etAdd.setText("0.5");
        set.etAddMost.setText("5");
        while (null != shadowOf(set).getNextStartedActivity()) ;
        click(set.findViewById(R.id.btn_confirm));
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent preview = shadowOf(set).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("0", preview.getStringExtra("from"));
    }
}
