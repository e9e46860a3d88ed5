package com.pribevia.work.merchant.index.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.EmptyAdapter;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The orders tab: lists by state with counts and the server-described order buttons: ajax, alert; href in RefundNewActivity2Test. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderNewFragmentTest extends AppTest {

    private OrderNewFragment tab;

    /** The session as LoginActivity stores it. */
    public static void login() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("id", "1001").putString("uid", "1001").putString("token", "t-admin").putString("role", "1").apply();
        Config.ID = "1001";
        Config.UID = "1001";
        Config.TOKEN = "t-admin";
        Config.ROLE = "1";
        IntrepidApplication.getInstance().setId("1001").setUid("1001").setPid("5001").setToken("t-admin");
    }

    /** The orders tab of the main screen, logged in, with its first page loaded. */
    public static OrderNewFragment openOrdersTab() throws Exception {
        login();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(index.findViewById(R.id.rb_index_order));
        OrderNewFragment tab = (OrderNewFragment) index.getVisibleFragment();
        waitFor(() -> list(tab, 0) != null && list(tab, 0).getAdapter() != null);
        return tab;
    }

    public static OrderListFragment page(OrderNewFragment tab, int index) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && String.valueOf(index).equals(((OrderListFragment) f).type)) {
                return (OrderListFragment) f;
            }
        }
        return null;
    }

    public static RecyclerView list(OrderNewFragment tab, int index) {
        OrderListFragment page = page(tab, index);
        return page == null ? null : page.recyclerView;
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the given one (an order button's label). */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Before
    public void setUp() throws Exception {
        tab = openOrdersTab();
    }

    @Test
    public void a_pendingTabListsItsOrdersWithTheCounts() throws Exception {
        waitFor(() -> find(list(tab, 0), "A20240001") != null);
        RecyclerView pending = list(tab, 0);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertNotNull(find(pending, "示例小店"));
        assertNull(find(pending, "A20240002"));
        assertEquals("待处理\n(1)", String.valueOf(tab.mTabLayout.getTabAt(0).getText()));
        assertEquals("已完成\n(1)", String.valueOf(tab.mTabLayout.getTabAt(2).getText()));
    }

    @Test
    public void b_anAjaxButtonPostsItsParamsAndReloadsTheLists() throws Exception {
        waitFor(() -> find(list(tab, 0), "接单") != null);
        tap(find(list(tab, 0), "接单"));
        waitFor(() -> "操作成功".equals(latestToast()) && list(tab, 0).getAdapter() instanceof EmptyAdapter);
        tab.mOrderView.setCurrentItem(1);
        waitFor(() -> list(tab, 1) != null && find(list(tab, 1), "A20240001") != null);
    }

    @Test
    public void c_anAlertButtonAsksBeforeItsAction() throws Exception {
        tab.mOrderView.setCurrentItem(3);
        waitFor(() -> list(tab, 3) != null && find(list(tab, 3), "拒绝退款") != null);
        tap(find(list(tab, 3), "拒绝退款"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定拒绝该退款申请吗？"));
        dialog.findViewById(R.id.btn_right).performClick();
        waitFor(() -> "已拒绝退款".equals(latestToast()));
    }

    @Test
    public void d_theStartDatePickerOpensOnThePickedDate() throws Exception {
        click(tab.getView().findViewById(R.id.order_new_ll_time));
        waitFor(() -> tab.popupWindow != null && tab.popupWindow.isShowing());
        View start = tab.popupWindow.getContentView().findViewById(R.id.pop_store_time_start);
        click(start);
        Dialog first = ShadowDialog.getLatestDialog();
        ((DatePicker) first.findViewById(R.id.dialog_picker)).updateDate(2024, 2, 5);
        click(first.findViewById(R.id.dialog_date_sub));
        assertEquals("2024-03-05", String.valueOf(((TextView) start).getText()));

        click(start);
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picker);
        assertEquals("2024-3-5", picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
    }
}
