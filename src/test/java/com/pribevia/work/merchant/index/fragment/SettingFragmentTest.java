package com.pribevia.work.merchant.index.fragment;

import android.app.Dialog;
import android.content.Context;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.utils.DialogUtil.BackDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from Tab:Mine through BackDialog: the session is cleared and the login screen opened. */
public class SettingFragmentTest extends AppTest {

    private static Dialog backDialog(IndexActivity index) {
        click(index.findViewById(R.id.setting_back_ll));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BackDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        Session.admin("t-admin");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(index.findViewById(R.id.rb_index_mine));
        assertTrue(index.getVisibleFragment() instanceof SettingFragment);
        Dialog dialog = backDialog(index);
        click(dialog.findViewById(R.id.dialog_back_reg_tv));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(index).getNextStartedActivity());
        assertEquals("1001", index.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));

        click(backDialog(index).findViewById(R.id.dialog_back_sub_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(index.isFinishing());
        assertEquals("", index.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", ""));
    }
}
