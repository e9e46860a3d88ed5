package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Group buys (server-routed with from=0): publish one for a flash-sale item, shelve one. */
public class GroupActivityTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<GroupActivity> open() throws Exception {
        Session.admin("t-admin");
        ActivityController<GroupActivity> list = Robolectric.buildActivity(GroupActivity.class,
                new Intent(IntrepidApplication.getInstance(), GroupActivity.class).putExtra("from", "0")).setup();
        waitFor(() -> 1 == list.get().recyclerView.getAdapter().getItemCount());
        return list;
    }

    /** Picks the flash-sale item in the GroupActivity picker that rl_name opens. */
    private static void pickItem(GroupAddActivity add) throws Exception {
        click(add.rlName);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("2", pick.intent.getStringExtra("from"));
        GroupActivity picker = Robolectric.buildActivity(GroupActivity.class, pick.intent).setup().get();
        waitFor(() -> 1 == picker.recyclerView.getAdapter().getItemCount());
        click(picker.btnAdd);
        assertEquals("请选择一个秒杀商品", latestToast());
        click(row(picker.recyclerView, 0));
        click(picker.btnAdd);
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishesAGroupBuyForAFlashSaleItem() throws Exception {
        ActivityController<GroupActivity> list = open();
        assertEquals("招牌套餐 2人团", String.valueOf(((TextView) row(list.get().recyclerView, 0).findViewById(R.id.tv_name)).getText()));
        click(list.get().btnAdd);
        GroupAddActivity add = Robolectric.buildActivity(GroupAddActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        pickItem(add);
        assertEquals("招牌套餐秒杀", String.valueOf(add.tvName.getText()));
        assertEquals("59.00", String.valueOf(add.etPriceBefore.getText()));
        add.etPrice.setText("39.9");
        click(add.tvPeople);
        RecyclerView sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_week);
        click(row(sizes, 0));
        assertEquals("2人团", String.valueOf(add.tvPeople.getText()));
        waitFor(() -> 2 == add.rvTime.getAdapter().getItemCount());
        click(row(add.rvTime, 0));
        click(add.findViewById(R.id.btn_commit));
        waitFor(() -> "发布成功".equals(latestToast()));
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), back.getComponent().getClassName());
        list.newIntent(back);
        waitFor(() -> 2 == list.get().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theFormChecksSizePricesAndTime() throws Exception {
        Session.admin("t-admin");
        GroupAddActivity add = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        View commit = add.findViewById(R.id.btn_commit);
        click(commit);
        assertEquals("请填写必填项", latestToast());
        pickItem(add);
        add.etPrice.setText("69");
        click(commit);
        assertEquals("请选择拼团人数", latestToast());
        click(add.tvPeople);
        click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_week), 1));
        click(commit);
        assertEquals("拼团价不能高于原价", latestToast());
        add.etPrice.setText("39");
        click(commit);
        assertEquals("请选择成团时间", latestToast());
    }

    @Test
    public void aGroupBuyIsTakenOffTheShelf() throws Exception {
        GroupActivity list = open().get();
        click(row(list.recyclerView, 0));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("下架"));
        waitFor(() -> "已下架".contentEquals(((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void anOfflineRefreshStopsTheSpinner() throws Exception {
        GroupActivity list = open().get();
        offline();
        list.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefreshState.None, list.refreshLayout.getState());
    }
}
