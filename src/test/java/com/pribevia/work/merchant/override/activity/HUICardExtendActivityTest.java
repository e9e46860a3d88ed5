package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Promote a flash-sale item, picked in BillHotListActivity, with a floor price. */
public class HUICardExtendActivityTest extends AppTest {

    @Test
    public void picksAFlashSaleItemAndChecksTheFloorPrice() throws Exception {
        Session.admin("t-admin");
        HUICardExtendActivity extend = Robolectric.buildActivity(HUICardExtendActivity.class,
                new Intent(IntrepidApplication.getInstance(), HUICardExtendActivity.class).putExtra("from", 2)).setup().get();
        click(extend.findViewById(R.id.rl_extend));
        ShadowActivity.IntentForResult pick = shadowOf(extend).getNextStartedActivityForResult();
        assertEquals(BillHotListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("2", pick.intent.getStringExtra("from"));

        BillHotListActivity list = Robolectric.buildActivity(BillHotListActivity.class, pick.intent).setup().get();
        waitFor(() -> list.rv_container.getAdapter().getItemCount() == 1);
        click(list.tv_submit);
        assertEquals("请选择一个秒杀商品", latestToast());
        list.rv_container.measure(0, 0);
        list.rv_container.layout(0, 0, 1000, 2000);
        click(list.rv_container.getChildAt(0));
        click(list.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("s1", result.getStringExtra("id"));

        shadowOf(extend).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("招牌套餐秒杀", String.valueOf(extend.tvExtend.getText()));
        assertEquals("19.90", String.valueOf(extend.etPrice.getText()));
        assertEquals("59.00", String.valueOf(extend.etPriceBefore.getText()));
        extend.etPriceFloor.setText("19.90");
        click(extend.findViewById(R.id.btn_save));
        assertEquals("底价要低于售价", latestToast());
    }
}
