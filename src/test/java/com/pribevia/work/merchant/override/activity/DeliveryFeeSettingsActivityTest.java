package com.pribevia.work.merchant.override.activity;

import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryFeeSettingsActivityTest extends AppTest {

    private DeliveryFeeSettingsActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryFeeSettingsActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
        DeliveryFeeSettingsActivity activity = Robolectric.buildActivity(DeliveryFeeSettingsActivity.class, intent).setup().get();
        waitFor(() -> 1 == ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_container)).getAdapter().getItemCount());
        return activity;
    }

    @Test
    public void theChosenProviderIsSavedAndShownAgain() throws Exception {
        DeliveryFeeSettingsActivity activity = open();
        SwitchButton self = activity.findViewById(R.id.switch_self);
        SwitchButton third = activity.findViewById(R.id.switch_third);
        waitFor(self::isChecked);
        third.setChecked(true);
        waitFor(() -> third.isChecked() && !self.isChecked());
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());

        DeliveryFeeSettingsActivity again = open();
        waitFor(() -> ((SwitchButton) again.findViewById(R.id.switch_third)).isChecked()
                && !((SwitchButton) again.findViewById(R.id.switch_self)).isChecked());

        click(again.findViewById(R.id.social_distribution_staff));
        assertEquals(SpecialDeliveryStaffActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
