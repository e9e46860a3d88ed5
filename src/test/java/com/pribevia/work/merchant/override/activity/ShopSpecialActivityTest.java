package com.pribevia.work.merchant.override.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Shop feature labels. */
public class ShopSpecialActivityTest extends AppTest {

    private static EditText label(ShopSpecialActivity activity, int position) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        waitFor(() -> null != rows.findViewHolderForAdapterPosition(position));
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_name);
    }

    @Test
    public void loadsTheLabelsAndSavesThem() throws Exception {
        Session.admin("t-admin");
        ShopSpecialActivity activity = Robolectric.buildActivity(ShopSpecialActivity.class).setup().get();
        waitFor(() -> "免费停车".contentEquals(label(activity, 0).getText()));
        label(activity, 1).setText("无线网络");
        click(activity.findViewById(R.id.btn_confirm));
        waitFor(() -> "保存成功".equals(latestToast()));
        waitFor(activity::isFinishing);
    }

    @Test
    public void threeEmptyLabelsAreRefused() throws Exception {
        Session.admin("t-admin");
        ShopSpecialActivity activity = Robolectric.buildActivity(ShopSpecialActivity.class).setup().get();
        waitFor(() -> "免费停车".contentEquals(label(activity, 0).getText()));
        label(activity, 0).setText("");
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请至少设置一个特色标签", latestToast());
        assertFalse(activity.isFinishing());
    }
}
