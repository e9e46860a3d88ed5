package com.pribevia.work.merchant.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private LoginActivity login(boolean staff, String account, String number, String pwd, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (staff) {
            click(activity.findViewById(R.id.login_worker_tv));
        }
        ((EditText) activity.findViewById(R.id.login_et_sale_code)).setText(account);
        ((EditText) activity.findViewById(R.id.login_et_user_code)).setText(number);
        ((EditText) activity.findViewById(R.id.login_et_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_state)).setChecked(agreed);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void adminLoginStoresTheSessionAndOpensTheHome() throws Exception {
        LoginActivity activity = login(false, "admin", "", "admin123", true);
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = user(activity);
        assertEquals("1001", prefs.getString("id", ""));
        assertEquals("t-admin", prefs.getString("token", ""));
        assertEquals("1", prefs.getString("role", ""));
        assertEquals("admin", prefs.getString("salecode", ""));
        assertEquals("t-admin", IntrepidApplication.getInstance().getToken());
    }

    @Test
    public void staffLoginSendsTheStaffNumber() throws Exception {
        LoginActivity activity = login(true, "admin", "001", "staff123", true);
        waitFor(() -> activity.isFinishing());
        assertEquals("1002", user(activity).getString("id", ""));
        assertEquals("001", user(activity).getString("usercode", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity activity = login(false, "admin", "", "wrong123", true);
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", user(activity).getString("id", ""));
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        login(false, "", "", "admin123", true);
        assertEquals("账号不能为空", latestToast());
        login(true, "admin", "", "staff123", true);
        assertEquals("员工工号不能为空", latestToast());
        login(false, "admin", "", "ab12", true);
        assertEquals("密码长度不能小于6位", latestToast());
        login(false, "admin", "", "abc 123", true);
        assertEquals("密码不能含有非法字符", latestToast());
        LoginActivity activity = login(false, "admin", "", "admin123", false);
        assertEquals("请同意条款声明", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
