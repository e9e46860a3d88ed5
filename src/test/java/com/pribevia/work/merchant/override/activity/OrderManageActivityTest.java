package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderManageActivityTest extends AppTest {

    private OrderManageActivity open(int tables) throws Exception {
        OrderDeliveryActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class)
                .putExtra("from", OrderDeliveryActivity.class.getCanonicalName()).putExtra("order_delivery_type", "1");
        OrderManageActivity activity = Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_container);
        waitFor(() -> tables == list.getAdapter().getItemCount());
        return activity;
    }

    @Test
    public void aScannedPlateIsBoundToANewTable() throws Exception {
        OrderManageActivity manage = open(1);
        click(manage.findViewById(R.id.tv_submit));
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(OrderGenerateActivity.class.getName(), next.getComponent().getClassName());

        OrderGenerateActivity generate = Robolectric.buildActivity(OrderGenerateActivity.class, next).setup().get();
        ((TextView) generate.findViewById(R.id.et_table_name)).setText("5");
        click(generate.findViewById(R.id.tv_submit));
        assertEquals("请添加点单牌", latestToast());

        click(generate.findViewById(R.id.tv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(generate).getNextStartedActivityForResult();
        assertEquals(9, scan.requestCode);
        shadowOf(generate).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://plate.example/2"));
        waitFor(() -> "保存".contentEquals(((TextView) generate.findViewById(R.id.tv_submit)).getText()));
        // the plate's remove icon takes it off again
        RecyclerView plates = generate.findViewById(R.id.rv_container);
        plates.measure(0, 0);
        plates.layout(0, 0, 1000, 2000);
        click(plates.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(0, plates.getAdapter().getItemCount());
        click(generate.findViewById(R.id.tv_submit));
        assertEquals("请添加点单牌", latestToast());
        shadowOf(generate).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://plate.example/2"));
        waitFor(() -> 1 == plates.getAdapter().getItemCount());
        click(generate.findViewById(R.id.tv_submit));
        waitFor(generate::isFinishing);
        assertEquals("保存成功", latestToast());

        RecyclerView list = open(2).findViewById(R.id.rv_container);
        list.scrollToPosition(1);
        waitFor(() -> null != list.findViewHolderForAdapterPosition(1));
        assertEquals("5", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_name)).getText().toString());
    }
}
