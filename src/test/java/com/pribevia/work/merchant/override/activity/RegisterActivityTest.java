package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-register a merchant from the login screen; the new account comes back into the login field. */
public class RegisterActivityTest extends AppTest {

    private LoginActivity login;

    private RegisterActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Opens a picker (city or category). */
    private static Dialog openPicker(View field) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        click(field);
        // the picker comes after the loading dialog of its list's request
        waitFor(() -> before != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing()
                && null != ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a picker (city or category) and confirms its first entries. */
    private static void pick(View field) throws Exception {
        click(openPicker(field).findViewById(R.id.tv_confirm));
    }

    /** Turns a picker wheel to an entry, as a swipe does. */
    private static void turn(Dialog picker, int wheel, int value) {
        NumberPicker view = (NumberPicker) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(wheel);
        int old = view.getValue();
        view.setValue(value);
        shadowOf(view).getOnValueChangeListener().onValueChange(view, old, value);
    }

    private static void fill(RegisterActivity activity, String code, String again, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_code_name)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password_name)).setText("new123");
        ((EditText) activity.findViewById(R.id.et_passwd_name)).setText(again);
        ((CheckBox) activity.findViewById(R.id.cb_state)).setChecked(agreed);
        click(activity.findViewById(R.id.confirm));
    }

    @Test
    public void aNewMerchantIsRegisteredAndItsAccountFilledIntoTheLogin() throws Exception {
        RegisterActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("新开小店");
        pick(activity.findViewById(R.id.et_city_name));
        assertEquals("北京市-北京市-东城区", text(activity, R.id.et_city_name));
        pick(activity.findViewById(R.id.et_type_name));
        assertEquals("餐饮-快餐", text(activity, R.id.et_type_name));
        ((EditText) activity.findViewById(R.id.et_phone_name)).setText("13900001111");
        click(activity.findViewById(R.id.tv_code_name));
        waitFor(() -> "246810".equals(text(activity, R.id.et_code_name)));
        assertEquals("发送成功", latestToast());
        fill(activity, "246810", "new123", true);
        waitFor(() -> View.VISIBLE == activity.findViewById(R.id.mask_container).getVisibility());
        click(activity.findViewById(R.id.tv_success));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("13900001111", text(login, R.id.login_et_sale_code));
    }

    @Test
    public void aDistrictAfterACityWithoutDistrictsIsPicked() throws Exception {
        RegisterActivity activity = open();
        Dialog picker = openPicker(activity.findViewById(R.id.et_city_name));
        turn(picker, 0, 1);
        // 深圳市 comes after 东莞市, which has no districts
        turn(picker, 1, 1);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("广东省-深圳市-南山区", text(activity, R.id.et_city_name));
    }

    @Test
    public void theFormIsCheckedAndAWrongCodeRefused() throws Exception {
        RegisterActivity activity = open();
        click(activity.findViewById(R.id.confirm));
        assertEquals("请输入商户名称", latestToast());
        ((EditText) activity.findViewById(R.id.et_phone_name)).setText("1390000");
        click(activity.findViewById(R.id.tv_code_name));
        assertEquals("请输入正确手机号码", latestToast());
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("新开小店");
        pick(activity.findViewById(R.id.et_city_name));
        click(activity.findViewById(R.id.confirm));
        assertEquals("请选择店铺类型", latestToast());
        pick(activity.findViewById(R.id.et_type_name));
        ((EditText) activity.findViewById(R.id.et_phone_name)).setText("13900001111");
        fill(activity, "246810", "new456", true);
        assertEquals("两次密码不同请重新输入", latestToast());
        fill(activity, "246810", "new123", false);
        assertEquals("请先阅读并同意《新商服注册协议》", latestToast());
        fill(activity, "000000", "new123", true);
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.mask_container).getVisibility());
    }
}
