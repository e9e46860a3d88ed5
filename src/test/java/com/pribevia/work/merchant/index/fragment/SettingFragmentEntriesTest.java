package com.pribevia.work.merchant.index.fragment;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.me.widget.dialog.DisplayDialog;
import com.coding.me.widget.dialog.bottomsheet.BottomSheet;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.activity.BussinessSchoolActivity;
import com.pribevia.work.merchant.override.activity.OrderDeliveryActivity;
import com.pribevia.work.merchant.override.activity.StoreSettingsActivity;
import com.pribevia.work.merchant.override.activity.TermValidityActivity;
import com.pribevia.work.merchant.override.activity.VerifiPwdActivity;
import com.pribevia.work.merchant.print.PrintActivity;
import com.pribevia.work.merchant.setting.AboutMeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab:Mine's server list (SettingList.php): each entry opens its page; share the app and the official-account QR. */
public class SettingFragmentEntriesTest extends AppTest {

    private IndexActivity index;
    private RecyclerView rows;

    private void openMine() throws Exception {
        Session.admin("t-admin");
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(index.findViewById(R.id.rb_index_mine));
        rows = index.findViewById(R.id.rv_container);
        waitFor(() -> 9 == rows.getAdapter().getItemCount());
    }

    private android.view.View row(int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows.getChildAt(position);
    }

    private static Dialog shown(Class<?> type) throws Exception {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        openMine();
        Class<?>[] pages = {StoreSettingsActivity.class, VerifiPwdActivity.class, TermValidityActivity.class, PrintActivity.class,
                OrderDeliveryActivity.class, AboutMeActivity.class, BussinessSchoolActivity.class};
        for (int i = 0; i < pages.length; i++) {
            click(row(i));
            Intent page = shadowOf(index).getNextStartedActivity();
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            assertEquals("SettingFragment", page.getStringExtra("from"));
        }
    }

    @Test
    public void sharesTheAppAndShowsTheAccountQr() throws Exception {
        openMine();
        click(index.findViewById(R.id.rl_share));
        Dialog sheet = shown(BottomSheet.class);
        click(sheet.getWindow().getDecorView().findViewWithTag("微信好友"));
        assertEquals("请先安装微信", latestToast());
        assertFalse(sheet.isShowing());

        click(row(7));
        assertTrue(shown(DisplayDialog.class).isShowing());
        click(row(8));
        assertTrue(shown(BottomSheet.class) != sheet);
    }
}
