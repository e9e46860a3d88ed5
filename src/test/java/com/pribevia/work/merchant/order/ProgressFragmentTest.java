package com.pribevia.work.merchant.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The in-progress tab's list, hosted alone and given a page of orders as the list request hands it over. */
public class ProgressFragmentTest extends AppTest {

    @Test
    public void aFullRefundOfTheSecondOrderMarksThatOrder() throws Exception {
        Session.admin("t-admin");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressFragment fragment = new ProgressFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.showStatusData(Arrays.asList(new Gson().fromJson("{info:[{id:'A1',type:'18',state:'1',has_tuikuan:'0'},"
                + "{id:'A2',type:'18',state:'1',has_tuikuan:'0'}]}", Order.class)));
        RecyclerView list = host.findViewById(R.id.fragment_topay_recycle);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());

        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_scan_reg_tv));
        fragment.onActivityResult(Config.REFUND, Activity.RESULT_OK, new Intent().putExtra("num", "1"));
        assertEquals("1", fragment.data.get(1).getHas_tuikuan());
        assertNotEquals("1", fragment.data.get(0).getHas_tuikuan());
    }
}
