package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.override.widget.VipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set the write-off password; the session and validity answers on the same screen. */
public class VerifiPwdActivityTest extends AppTest {

    private VerifiPwdActivity open(String token) {
        Session.admin(token);
        return Robolectric.buildActivity(VerifiPwdActivity.class, new Intent()).setup().get();
    }

    /** The screen's own loading dialog shows first: wait for the dialog of the answer. */
    private static Dialog shown(Class<? extends Dialog> type) throws Exception {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theStoredPasswordIsShownAndANewOneSaved() throws Exception {
        VerifiPwdActivity activity = open("t-admin");
        EditText pwd = activity.findViewById(R.id.et_pwd);
        waitFor(() -> "888888".equals(pwd.getText().toString()));
        pwd.setText("");
        click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入核销密码", latestToast());
        pwd.setText("123456");
        click(activity.findViewById(R.id.btn_save));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());
    }

    @Test
    public void anExpiredSessionOffersToLogInAgainOrSendsToLogin() throws Exception {
        open("t-old");
        Dialog dialog = shown(MultipleDialog.class);
        assertTrue(String.valueOf(((TextView) dialog.findViewById(R.id.tv_tips)).getText()).contains("登录超时，请重新登录"));
        click(dialog.findViewById(R.id.btn_right));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        Context app = dialog.getContext().getApplicationContext();
        assertEquals("t-admin", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", ""));
        // 405: one button, back to the login screen
        VerifiPwdActivity gone = open("t-gone");
        dialog = shown(MultipleDialog.class);
        click(dialog.findViewById(R.id.btn_middle));
        assertEquals(LoginActivity.class.getName(), shadowOf(gone).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gone.isFinishing());
        assertEquals("", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void anExpiredAccountValidityForcesLogout() throws Exception {
        VerifiPwdActivity activity = open("t-expired");
        Dialog dialog = shown(VipDialog.class);
        assertEquals("开通账户有效期 可享用App所有功能", String.valueOf(((TextView) dialog.findViewById(R.id.tv_tips)).getText()));
        click(dialog.findViewById(R.id.btn_confirm));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));
    }
}
