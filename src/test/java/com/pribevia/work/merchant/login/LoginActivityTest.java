package com.pribevia.work.merchant.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.api.ServerTypeManager;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

    /** The server switch stays locked until the key sequence and the debug password. */
    @Test
    public void theServerChoicesStayLockedUntilTheKeySequenceAndThePassword() {
        user(IntrepidApplication.getInstance()).edit().putString("id", "1001").commit();
        int server = ServerTypeManager.getType();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View panel = activity.findViewById(R.id.debug_container);
        View choices = activity.findViewById(R.id.debug_two_container);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, choices.getVisibility());
        for (int id : new int[]{R.id.tv_debug, R.id.tv_alpha, R.id.tv_release, R.id.et_password, R.id.tv_submit}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        // A tap that reaches a hidden choice anyway changes nothing: configEnvironment needs the panel.
        click(activity.findViewById(R.id.tv_release));
        click(activity.findViewById(R.id.tv_debug));
        assertEquals(server, ServerTypeManager.getType());
        assertEquals("1001", user(activity).getString("id", ""));
        // A long press without the key sequence keeps the panel closed.
        activity.findViewById(R.id.tv_reg).performLongClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Volume up, volume down, then the long press opens the password step only.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.findViewById(R.id.tv_reg).performLongClick();
        assertTrue(activity.findViewById(R.id.et_password).isShown());
        assertTrue(activity.findViewById(R.id.tv_submit).isShown());
        assertFalse(activity.findViewById(R.id.tv_release).isShown());
        // A wrong password keeps the choices hidden; the right one shows them in place of the password.
        SharedPrefsHelper.putValue("debug", "debug_password", StringHandler.md5To16("s3cret"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals(View.GONE, choices.getVisibility());
        ((EditText) activity.findViewById(R.id.et_password)).setText("s3cret");
        click(activity.findViewById(R.id.tv_submit));
        assertTrue(activity.findViewById(R.id.tv_release).isShown());
        assertFalse(activity.findViewById(R.id.et_password).isShown());
        assertEquals(server, ServerTypeManager.getType());
    }
}
