package com.pribevia.work.merchant.index;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.AmountFragment;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;
import com.pribevia.work.merchant.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after a login against the backend stand-in, and its tab switch broadcast. */
public class IndexActivityTest extends AppTest {

    private IndexActivity login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_sale_code)).setText("admin");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("admin123");
        ((CheckBox) login.findViewById(R.id.cb_state)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(IndexActivity.class, next).setup().get();
    }

    @Test
    public void loginOpensHomeTab() throws Exception {
        IndexActivity index = login();
        assertTrue(index.getVisibleFragment() instanceof AmountFragment);
        assertTrue(((RadioButton) index.findViewById(R.id.rb_index_home)).isChecked());
        assertEquals(IndexActivity.TAB_HOME, IndexActivity.mSelectedIndex);
    }

    @Test
    public void switchBroadcastChangesTab() throws Exception {
        IndexActivity index = login();
        IndexActivity.sendSwitchBroadcast(IndexActivity.TAB_ORDER, 2, "title=本月订单");
        waitFor(() -> index.getVisibleFragment() instanceof OrderNewFragment);
        assertTrue(((RadioButton) index.findViewById(R.id.rb_index_order)).isChecked());
        assertEquals(IndexActivity.TAB_ORDER, IndexActivity.mSelectedIndex);
    }
}
