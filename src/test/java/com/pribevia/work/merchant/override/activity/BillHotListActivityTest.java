package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The flash-sale promotion list HUICardExtendActivity returns to after saving; rows and the add button open the editor. */
public class BillHotListActivityTest extends AppTest {

    @Test
    public void rowsAndTheAddButtonOpenThePromotionEditor() throws Exception {
        Session.admin("t-admin");
        BillHotListActivity list = Robolectric.buildActivity(BillHotListActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillHotListActivity.class)).setup().get();
        waitFor(() -> 1 == list.rv_container.getAdapter().getItemCount());
        list.rv_container.measure(0, 0);
        list.rv_container.layout(0, 0, 1000, 2000);
        click(list.rv_container.getChildAt(0));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(HUICardExtendActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("s1", edit.getStringExtra("extendId"));
        click(list.tv_submit);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(2, add.getIntExtra("from", 0));
        assertEquals(null, add.getStringExtra("extendId"));
    }
}
