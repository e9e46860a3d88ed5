package com.pribevia.work.merchant.index;

import android.content.Intent;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class MessageActivityTest extends AppTest {

    /** As MessageFragment and MyReceiver open it for a tapped bill. */
    private MessageActivity open(String token) {
        Session.admin(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("orderid", "A20240001").putExtra("sodm", "1");
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static String text(MessageActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void showsTheBillWithItsPaymentChannels() throws Exception {
        MessageActivity activity = open("t-admin");
        waitFor(() -> "36.00".equals(text(activity, R.id.message_money)));
        assertEquals("账单详情", text(activity, R.id.head_title));
        assertEquals("+", text(activity, R.id.message_money_icon));
        assertEquals("支付成功", text(activity, R.id.message_pay_state));
        assertEquals("微信 ¥30.00 余额 ¥6.00", text(activity, R.id.message_pay_model));
        assertEquals("420000000001", text(activity, R.id.message_pay_order));
        assertEquals("张三", text(activity, R.id.message_user_name));
    }
}
