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
import org.robolectric.shadows.ShadowDialog;

/** The QR payment plates of an approved merchant: bind a scanned plate, delete one. */
public class BillCodeListActivityTest extends AppTest {

    @Test
    public void bindsAScannedPlateAndDeletesOne() throws Exception {
        Session.admin("t-passed");
        BillCodeListActivity list = Robolectric.buildActivity(BillCodeListActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillCodeListActivity.class)).setup().get();
        waitFor(() -> 1 == list.rv_container.getAdapter().getItemCount());

        click(list.tv_binding);
        ShadowActivity.IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "p2"));
        waitFor(() -> 2 == list.rv_container.getAdapter().getItemCount());
        assertEquals("绑定成功", latestToast());

        list.rv_container.measure(0, 0);
        list.rv_container.layout(0, 0, 1000, 2000);
        click(list.rv_container.getChildAt(0).findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        waitFor(() -> 1 == list.rv_container.getAdapter().getItemCount());
        assertEquals("删除成功", latestToast());
    }
}
