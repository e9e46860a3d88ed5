package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.StoreStandBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's QR materials and a promotional stand (both server-routed). */
public class SourceMaterialActivityTest extends AppTest {

    @Test
    public void listsTheMaterialsAndPreviewsAStandQrCode() throws Exception {
        Session.admin("t-admin");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SourceMaterialActivity activity = Robolectric.buildActivity(SourceMaterialActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.store_container);
        waitFor(() -> 1 == rows.getAdapter().getItemCount());
        assertEquals("店铺小程序二维码", ((TextView) activity.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("桌贴", ((TextView) row.findViewById(R.id.tv_one)).getText().toString());
        click(row);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("桌贴二维码", preview.getStringExtra("title"));
        assertTrue(new File(preview.getStringExtra("data")).isFile());
    }

    @Test
    public void theStandCopiesItsDownloadLinkButNotAnEmptyOne() {
        StoreStandBean stand = new StoreStandBean();
        stand.downloadUrl = "https://merchant.example/stand/11.zip";
        StoreStandActivity activity = Robolectric.buildActivity(StoreStandActivity.class, new Intent().putExtra("data", stand)).setup().get();
        assertEquals(stand.downloadUrl, ((TextView) activity.findViewById(R.id.tv_uri)).getText().toString());
        click(activity.findViewById(R.id.iv_copy));
        assertEquals("已成功复制到剪切板", latestToast());

        StoreStandActivity empty = Robolectric.buildActivity(StoreStandActivity.class, new Intent().putExtra("data", new StoreStandBean())).setup().get();
        ShadowToast.reset();
        click(empty.findViewById(R.id.iv_copy));
        assertNull(latestToast());
    }
}
