package com.pribevia.work.merchant.repwd;

import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Leave contact details from the login screen's 注册: the form is sent and the screen closes. */
public class RegistActivityTest extends AppTest {

    @Test
    public void theContactFormIsSent() throws Exception {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.regist_et_sale)).setText("示例小店");
        ((EditText) activity.findViewById(R.id.regist_et_worker)).setText("张三");
        ((EditText) activity.findViewById(R.id.regist_et_phone)).setText("13800000000");
        click(activity.findViewById(R.id.regist_tv_show));
        waitFor(activity::isFinishing);
    }
}
