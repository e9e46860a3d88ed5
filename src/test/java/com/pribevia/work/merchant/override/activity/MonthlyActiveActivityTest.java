package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Monthly actives (server-routed, "date" extra). */
public class MonthlyActiveActivityTest extends AppTest {

    @Test
    public void showsTheMonthCountAndList() throws Exception {
        Session.admin("t-admin");
        MonthlyActiveActivity activity = Robolectric.buildActivity(MonthlyActiveActivity.class,
                new Intent().putExtra("date", "2024-05")).setup().get();
        TextView number = activity.findViewById(R.id.tv_number);
        RecyclerView list = activity.findViewById(R.id.rv_container);
        waitFor(() -> "日新增用户数：1人".equals(String.valueOf(number.getText())) && 1 == list.getAdapter().getItemCount());
    }
}
