package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.CardParamBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Create a card from the card list: fields, theme, share reward, then the preview page. */
public class CardAddActivityTest extends AppTest {

    private static CardAddActivity open() {
        Session.admin("t-admin");
        CardActivity list = Robolectric.buildActivity(CardActivity.class,
                new Intent(IntrepidApplication.getInstance(), CardActivity.class)).setup().get();
        click(list.findViewById(R.id.btn_add));
        return Robolectric.buildActivity(CardAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static void fill(CardAddActivity add, String count, String price, String use) {
        add.etName.setText("洗车体验卡");
        add.etCount.setText(count);
        add.etCountTotal.setText("100");
        add.etPrice.setText(price);
        add.etPriceBefore.setText("100");
        add.tvGet.setText("2024-06-01至2024-06-30");
        add.tvUse.setText(use);
    }

    @Test
    public void createsACardAndOpensItsPreview() throws Exception {
        CardAddActivity add = open();
        fill(add, "3", "30", "2024-06-01至2024-12-31");
        click(add.findViewById(R.id.btn_submit));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("from", 0));

        ChooseThemeActivity theme = Robolectric.buildActivity(ChooseThemeActivity.class, next).setup().get();
        RecyclerView themes = theme.findViewById(R.id.recyclerView);
        waitFor(() -> themes.getAdapter().getItemCount() == 3);
        click(theme.findViewById(R.id.btn_confirm));
        assertEquals("请选择主题", latestToast());
        click(MarketingActivityTest.row(themes, 1));
        click(theme.findViewById(R.id.btn_confirm));
        next = shadowOf(theme).getNextStartedActivity();
        CardParamBean param = (CardParamBean) next.getSerializableExtra("param");
        assertEquals("t1", param.themeId);
        assertEquals("次", param.unit);

        CardSetActivity set = Robolectric.buildActivity(CardSetActivity.class, next).setup().get();
        set.switchShare.setChecked(true);
        assertEquals(View.VISIBLE, set.llSet.getVisibility());
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请填写邀请人数", latestToast());
        set.etAdd.setText("0");
        set.etAddMost.setText("3");
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("邀请人数不能为0", latestToast());
        set.etAdd.setText("2");
        click(set.findViewById(R.id.btn_confirm));
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        next = shadowOf(set).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("about:blank", next.getStringExtra("url"));
        assertEquals("1", next.getStringExtra("from"));
    }

    @Test
    public void checksTheCardFields() {
        CardAddActivity add = open();
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请检查必填项", latestToast());
        fill(add, "0", "30", "2024-06-01至2024-12-31");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("卡次数/数量不能为0", latestToast());
        fill(add, "3", "100", "2024-06-01至2024-12-31");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("售价要低于原价", latestToast());
        fill(add, "3", "30", "2024-05-01至2024-05-31");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("使用日期应大于领取日期", latestToast());
    }
}
