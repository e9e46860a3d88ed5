package com.pribevia.work.merchant.override.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderDeliveryActivityTest extends AppTest {

    static void login() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("id", "1001")
                .putString("uid", "1001").putString("token", "t-admin").putString("role", "1").apply();
        IntrepidApplication.getInstance().setId("1001").setUid("1001").setPid("5001").setToken("t-admin");
    }

    private OrderDeliveryActivity start() throws Exception {
        login();
        // as DispatchPage starts it from the settings list (SettingList.php)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliveryActivity.class)
                .putExtra("from", "dispatch_page");
        OrderDeliveryActivity activity = Robolectric.buildActivity(OrderDeliveryActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_container);
        waitFor(() -> null != rows.getAdapter() && 2 == rows.getAdapter().getItemCount());
        return activity;
    }

    private static android.view.View row(OrderDeliveryActivity activity, int position) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.rv_container);
        rows.scrollToPosition(position);
        waitFor(() -> null != rows.findViewHolderForAdapterPosition(position));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheSwitchesAndTogglesOneThroughTheServer() throws Exception {
        OrderDeliveryActivity activity = start();
        assertEquals("点单／外送设置", ((TextView) activity.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("未开启", ((TextView) row(activity, 1).findViewById(R.id.tv_status)).getText().toString());

        row(activity, 1).findViewById(R.id.sb_switch)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> "设置成功".equals(latestToast()));
        waitFor(() -> "已开启".contentEquals(((TextView) row(activity, 1).findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void aSubSettingOpensItsScreen() throws Exception {
        OrderDeliveryActivity activity = start();
        RecyclerView children = row(activity, 0).findViewById(R.id.rv_container);
        waitFor(() -> null != children.findViewHolderForAdapterPosition(0));
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDeliverySettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("order_delivery_type"));
    }
}
