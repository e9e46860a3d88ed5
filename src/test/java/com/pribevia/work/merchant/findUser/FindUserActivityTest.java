package com.pribevia.work.merchant.findUser;

import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Recover the admin account by SMS code, from the login screen's 忘记密码. */
public class FindUserActivityTest extends AppTest {

    @Test
    public void theCodeIsSentAndThePasswordReset() throws Exception {
        FindUserActivity activity = Robolectric.buildActivity(FindUserActivity.class).setup().get();
        click(activity.findViewById(R.id.find_tv_code));
        assertEquals("商家账户不能为空", latestToast());
        ((EditText) activity.findViewById(R.id.find_et_sale_code)).setText("admin");
        ((EditText) activity.findViewById(R.id.find_et_phone)).setText("13800000000");
        click(activity.findViewById(R.id.find_tv_code));
        EditText code = activity.findViewById(R.id.find_et_code);
        waitFor(() -> "123456".equals(code.getText().toString()));
        assertEquals("发送成功", latestToast());
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals("密码不能为空", latestToast());
        ((EditText) activity.findViewById(R.id.find_et_pwd)).setText("admin123");
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(() -> null != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing());
    }
}
