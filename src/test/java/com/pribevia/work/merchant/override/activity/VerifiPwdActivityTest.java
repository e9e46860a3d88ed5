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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A16 set the write-off password; A10/A11 the session and validity answers on the same screen. */
public class VerifiPwdActivityTest extends AppTest {

    private VerifiPwdActivity open(String token) {
        Session.admin(token);
        return Robolectric.buildActivity(VerifiPwdActivity.class, new Intent()).setup().get();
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
}
