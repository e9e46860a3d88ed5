package com.pribevia.work.merchant.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Change the login password, started as SettingFragment starts it. */
public class ChangePwdActivityTest extends AppTest {

    private ChangePwdActivity change(String old, String now, String again) {
        Session.admin("t-admin");
        Intent intent = new Intent().putExtra("worker", "setting").putExtra("oid", "1001");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.change_pwd_old)).setText(old);
        ((EditText) activity.findViewById(R.id.change_pwd_new)).setText(now);
        ((EditText) activity.findViewById(R.id.change_pwd_new_re)).setText(again);
        click(activity.findViewById(R.id.change_pwd_tv_confirm));
        return activity;
    }

    @Test
    public void aChangedPasswordLogsOut() throws Exception {
        ChangePwdActivity activity = change("admin123", "admin456", "admin456");
        waitFor(activity::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));
        ChangePwdActivity back = change("admin456", "admin123", "admin123");
        waitFor(back::isFinishing);
    }

    @Test
    public void wrongOrMismatchedPasswordsAreRefused() throws Exception {
        change("admin123", "admin456", "admin789");
        assertEquals("两次输入密码不一致", latestToast());
        change("ad1", "admin456", "admin456");
        assertEquals("密码长度不能小于6位", latestToast());
        ChangePwdActivity activity = change("wrong999", "admin456", "admin456");
        waitFor(() -> "原密码错误".equals(latestToast()));
        assertEquals(false, activity.isFinishing());
    }
}
