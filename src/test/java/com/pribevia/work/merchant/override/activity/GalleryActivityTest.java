package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The media picker, listing the device's pictures for up to 9 picks. */
public class GalleryActivityTest extends AppTest {

    @Test
    public void loadMoreKeepsThePicks() throws Exception {
        Robolectric.setupContentProvider(StoreGalleryActivityTest.Pictures.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GalleryActivity.class).putExtra("config", MediaBundleBean.createImageBundle(9))).setup().get();
        waitFor(() -> 2 == gallery.rv_container.getAdapter().getItemCount());
        gallery.rv_container.measure(0, 0);
        gallery.rv_container.layout(0, 0, 1000, 2000);
        click(gallery.rv_container.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("确认(1/9)", String.valueOf(gallery.tv_submit.getText()));

        gallery.srl_container.autoLoadMore();
        waitFor(() -> RefreshState.None == gallery.srl_container.getState());
        gallery.rv_container.layout(0, 0, 1000, 2000);
        TextView badge = gallery.rv_container.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_selected);
        assertEquals("1", String.valueOf(badge.getText()));
    }
}
