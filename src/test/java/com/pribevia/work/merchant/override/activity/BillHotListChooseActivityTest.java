package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Choose a flash-sale item (server-routed, with the current pick as "id"); its "添加" opens the release form. */
public class BillHotListChooseActivityTest extends AppTest {

    private static BillHotListChooseActivity open() throws Exception {
        Session.admin("t-admin");
        BillHotListChooseActivity choose = Robolectric.buildActivity(BillHotListChooseActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillHotListChooseActivity.class)
                        .putExtra("from", "dispatch_page").putExtra("id", "s2")).setup().get();
        waitFor(() -> 2 == choose.rv_container.getAdapter().getItemCount());
        choose.rv_container.measure(0, 0);
        choose.rv_container.layout(0, 0, 1000, 2000);
        return choose;
    }

    @Test
    public void picksAnItemThatIsFree() throws Exception {
        BillHotListChooseActivity choose = open();
        click(choose.rv_container.getChildAt(1));
        assertFalse(choose.isFinishing());
        click(choose.rv_container.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("s1", shadowOf(choose).getResultIntent().getStringExtra("id"));
        assertEquals("招牌套餐秒杀", shadowOf(choose).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void addOpensTheReleaseForm() throws Exception {
        BillHotListChooseActivity choose = open();
        click(choose.title_right_name);
        ShadowActivity.IntentForResult add = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(1000, add.requestCode);
        BillHotReleaseActivity release = Robolectric.buildActivity(BillHotReleaseActivity.class, add.intent).setup().get();
        waitFor(() -> "无需预约".contentEquals(release.spinner_one.getText()));
    }
}
