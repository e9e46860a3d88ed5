package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SpecialDeliveryStaffActivityTest extends AppTest {

    private SpecialDeliveryStaffActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        // as DeliveryFeeSettingsActivity starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDeliveryStaffActivity.class);
        SpecialDeliveryStaffActivity activity = Robolectric.buildActivity(SpecialDeliveryStaffActivity.class, intent).setup().get();
        waitFor(() -> 1 <= ((LinearLayout) activity.findViewById(R.id.container)).getChildCount());
        return activity;
    }

    @Test
    public void theStaffSwitchIsSavedAndShownAgain() throws Exception {
        SpecialDeliveryStaffActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.container);
        assertEquals("13800000003", ((EditText) rows.getChildAt(0).findViewById(R.id.et_mobile)).getText().toString());
        SwitchButton open = activity.findViewById(R.id.switch_status);
        assertFalse(open.isChecked());

        click(rows.getChildAt(0).findViewById(R.id.iv_operate));
        click(rows.getChildAt(0).findViewById(R.id.iv_operate));
        assertEquals("请先完善第[2]条信息", latestToast());
        assertEquals(2, rows.getChildCount());

        open.setChecked(true);
        waitFor(open::isChecked);
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());

        SwitchButton again = open().findViewById(R.id.switch_status);
        waitFor(again::isChecked);
    }

    @Test
    public void aClearedNumberIsNotSubmitted() throws Exception {
        SpecialDeliveryStaffActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.container);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_mobile)).setText("");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请先添加专送员", latestToast());
        assertFalse(activity.isFinishing());
    }
}
