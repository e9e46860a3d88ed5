package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.foodmanager.FoodManagerActivity;
import com.pribevia.work.merchant.foodmanager.ProductManagerActivity;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.activity.MarketingActivity;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.activity.StoreSettingsActivity;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home tab in IndexActivity, on the stand-in's AppIndex/AuditBusiness/BusinessScan answers. */
public class AmountFragmentTest extends AppTest {

    private IndexActivity activity;
    private View home;

    /** Logs in as LoginActivity stores it, opens the main screen and waits for the store header. */
    private void open(String id) throws Exception {
        start(id);
        waitFor(() -> "示例小店".contentEquals(text(R.id.tv_name)));
    }

    private void start(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("uid", id).putString("token", "t-admin").putString("role", "1").commit();
        Config.ID = id;
        Config.UID = id;
        Config.TOKEN = "t-admin";
        Config.ROLE = "1";
        IntrepidApplication.getInstance().setId(id).setUid(id).setPid("5001").setToken("t-admin");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AmountFragment) {
                home = fragment.getView();
            }
        }
    }

    private CharSequence text(int id) {
        return ((TextView) home.findViewById(id)).getText();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void tapGrid(int position) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void headerAndGridOpenTheirScreens() throws Exception {
        open("1001");
        assertEquals("示例路 1 号", text(R.id.tv_address).toString());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        waitFor(() -> "正常".contentEquals(text(R.id.tv_state)));
        assertEquals("推广中", text(R.id.tv_state_detail).toString());

        tapGrid(1);
        assertEquals(MarketingActivity.class.getName(), next().getComponent().getClassName());
        tapGrid(2);
        Intent dispatched = next();
        assertEquals(StoreSettingsActivity.class.getName(), dispatched.getComponent().getClassName());
        assertEquals("IndexActivity", dispatched.getStringExtra("from"));
    }

    @Test
    public void scanOpensTheServerPageOrAddsTheBarcodedProduct() throws Exception {
        open("1001");
        tapGrid(0);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        Intent product = next();
        assertEquals(FoodManagerActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("6901234567892", product.getStringExtra("bar_code"));
        assertEquals(System.getProperty("merchant.server") + "/HuiLife_Api/FoodManager/foodAddSingle.php", product.getStringExtra("url"));

        tapGrid(0);
        scan = shadowOf(activity).getNextStartedActivityForResult();
        while (null != next()) ;
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://q.example/o?id=9001"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = next();
        assertEquals("com.pribevia.work.merchant.override.activity.ScanOrderActivity", order.getComponent().getClassName());
        assertEquals("9001", order.getStringExtra("order_id"));
    }

    @Test
    public void shortcutsAndGearOpenTheirScreens() throws Exception {
        open("1001");
        click(home.findViewById(R.id.main_count_level));
        assertEquals(ProductManagerActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.main_food_level));
        assertEquals(FoodManagerActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.iv_setting));
        assertEquals(StoreSettingsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aCompleteStoreIsSubmittedForReview() throws Exception {
        open("1003");
        waitFor(() -> "未提审".contentEquals(text(R.id.tv_state)));
        click(home.findViewById(R.id.tv_state_detail));
        PopupWindow window = popup();
        TextView confirm = window.getContentView().findViewById(R.id.btn_confirm);
        assertEquals("提交审核", confirm.getText().toString());
        click(confirm);
        waitFor(() -> "提交成功，请耐心等待审核".equals(latestToast()));
        assertFalse(window.isShowing());
    }

    @Test
    public void anIncompleteStoreIsNotSubmitted() throws Exception {
        open("1004");
        waitFor(() -> "未提审".contentEquals(text(R.id.tv_state)));
        click(home.findViewById(R.id.tv_state_detail));
        PopupWindow window = popup();
        TextView confirm = window.getContentView().findViewById(R.id.btn_confirm);
        assertEquals("请完善信息后，进行提交", confirm.getText().toString());
        click(confirm);
        assertFalse(window.isShowing());
    }

    @Test
    public void thePosterIsSharedOrSaved() throws Exception {
        open("1001");
        click(home.findViewById(R.id.iv_share));
        waitFor(() -> null != popup());
        View sheet = popup().getContentView();
        click(sheet.findViewById(R.id.share_two_tv));
        waitFor(() -> "请先安装微信".equals(latestToast()));
        click(sheet.findViewById(R.id.share_thr_tv));
        waitFor(() -> "已保存到手机相册".equals(latestToast()));
    }

    @Test
    public void offlineTheHomeShowsTheNetworkPanel() {
        offline();
        start("1001");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_net).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_content).getVisibility());
        assertEquals(StringHelper.getNetworkString(), latestToast());
    }
}
