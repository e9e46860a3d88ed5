package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.VIPReleaseBeanN;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Lock-in VIP cards: the list (server-routed), a new card with its rights, then the list again. */
public class VIPListActivityTest extends AppTest {

    private static CardRightsAddActivity rights(Intent intent) throws Exception {
        CardRightsAddActivity rights = Robolectric.buildActivity(CardRightsAddActivity.class, intent).setup().get();
        waitFor(() -> "会员折扣".contentEquals(((TextView) rights.findViewById(R.id.tv_type)).getText())
                && "8".contentEquals(((EditText) rights.findViewById(R.id.et_left)).getText()));
        return rights;
    }

    @Test
    public void releasesACardWithItsRights() throws Exception {
        Session.admin("t-admin");
        VIPListActivity list = Robolectric.buildActivity(VIPListActivity.class,
                new Intent(IntrepidApplication.getInstance(), VIPListActivity.class).putExtra("from", "MarketingIndexActivity")).setup().get();
        waitFor(() -> "添加会员卡".contentEquals(list.tv_submit.getText()));
        click(list.tv_submit);
        ShadowActivity.IntentForResult toRelease = shadowOf(list).getNextStartedActivityForResult();

        VIPReleaseActivity release = Robolectric.buildActivity(VIPReleaseActivity.class, toRelease.intent).setup().get();
        waitFor(() -> "确认发布".contentEquals(release.tv_submit.getText()));
        click(release.tv_submit);
        assertEquals("请输入卡名字", latestToast());
        release.et_views.get(0).setText("金卡");
        release.et_views.get(1).setText("199");
        release.et_views.get(2).setText("299");
        click(release.tv_submit);
        assertEquals("卡价值应大于卡售价", latestToast());
        release.et_views.get(2).setText("99");
        click(release.tv_submit);
        assertEquals("请添加卡权益", latestToast());

        click(release.findViewById(R.id.tv_add_rights));
        ShadowActivity.IntentForResult toRights = shadowOf(release).getNextStartedActivityForResult();
        CardRightsAddActivity rights = rights(toRights.intent);
        click(rights.findViewById(R.id.btn_next));
        assertEquals(Activity.RESULT_OK, shadowOf(rights).getResultCode());
        VIPReleaseBeanN right = (VIPReleaseBeanN) shadowOf(rights).getResultIntent().getSerializableExtra("data");
        assertEquals(3, right.type);
        assertEquals("8.5", right.discount);
        shadowOf(release).receiveResult(toRights.intent, Activity.RESULT_OK, shadowOf(rights).getResultIntent());
        assertEquals(1, release.rv_container.getAdapter().getItemCount());

        click(release.tv_submit);
        waitFor(release::isFinishing);
        assertEquals("发布成功", latestToast());
        shadowOf(list).receiveResult(toRelease.intent, shadowOf(release).getResultCode(), null);
        waitFor(() -> list.rv_container.getAdapter().getItemCount() == 1);
        waitFor(() -> "仅限商家开启一张锁客会员卡".contentEquals(list.tv_submit.getText()));
        assertFalse(list.tv_submit.isEnabled());
    }

    @Test
    public void aRightTypeIsAddedOnce() throws Exception {
        Session.admin("t-admin");
        CardRightsAddActivity rights = rights(new Intent(IntrepidApplication.getInstance(), CardRightsAddActivity.class)
                .putExtra("rule", "3").putExtra("type", "generate"));
        click(rights.findViewById(R.id.btn_next));
        assertEquals("该类型不能重复添加", latestToast());
        assertFalse(rights.isFinishing());
    }
}
