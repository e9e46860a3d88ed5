package com.pribevia.work.merchant.override.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buy the account validity period: the plans are shown, an unpaid purchase opens no success page. */
public class TermValidityActivityTest extends AppTest {

    @Test
    public void aPlanIsOfferedAndAnUnpaidPurchaseRefused() throws Exception {
        Session.admin("t-admin");
        TermValidityActivity activity = Robolectric.buildActivity(TermValidityActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().contains("365"));
        click(activity.findViewById(R.id.tv_buy));
        assertEquals("请输入支付密码", latestToast());
        RecyclerView pwd = activity.findViewById(R.id.rv_pwd);
        pwd.measure(0, 0);
        pwd.layout(0, 0, 1000, 1000);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("12345678");
        click(activity.findViewById(R.id.tv_buy));
        waitFor(() -> "支付密码错误".equals(latestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
