package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The store album, opened from the store settings' cover picture. */
public class StoreGalleryActivityTest extends AppTest {

    private static StoreGalleryActivity open() throws Exception {
        StoreSettingsActivity settings = StoreSettingsActivityTest.start();
        click(settings.findViewById(R.id.iv_name));
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        StoreGalleryActivity gallery = Robolectric.buildActivity(StoreGalleryActivity.class, intent).setup().get();
        waitFor(() -> 2 == gallery.two_container.getAdapter().getItemCount());
        return gallery;
    }

    private static View cell(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks photos in the selector the add cell opens (the selector's answer is fed back). */
    private static void pick(StoreGalleryActivity gallery, String path) {
        click(cell(gallery.two_container, gallery.two_container.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult selector = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(GallerySelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(new BillHotGalleryBean(8, path));
        shadowOf(gallery).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    /** The device's pictures, as the media store lists them to the selector. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "width", "height"});
            cursor.addRow(new Object[]{1, photo(getContext()).getPath(), "image/png", 40, 40});
            return cursor;
        }

        static File photo(Context context) {
            return new File(context.getExternalFilesDir(null), "DCIM/shop.png");
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void replacesTheLogoThroughTheSelectorAndTheCropAndSaves() throws Exception {
        StoreGalleryActivity gallery = open();
        File photo = Pictures.photo(RuntimeEnvironment.getApplication());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Pictures.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(cell(gallery.one_container, 0).findViewById(R.id.view_status));
        click(cell(gallery.one_container, 0));
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        GallerySelectorActivity selector = Robolectric.buildActivity(GallerySelectorActivity.class, pick.intent).setup().get();
        waitFor(() -> 0 < selector.rv_container.getAdapter().getItemCount());
        click(cell(selector.rv_container, 0));
        click(cell(selector.rv_container, 1));
        ShadowActivity.IntentForResult crop = shadowOf(selector).getNextStartedActivityForResult();
        RuntimeEnvironment.setQualifiers("+h800dp");
        GalleryCropActivity cropper = Robolectric.buildActivity(GalleryCropActivity.class, crop.intent).setup().get();
        waitFor(() -> null != cropper.cil_image.getClipImageView());
        cropper.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        click(cropper.findViewById(R.id.tv_two));
        waitFor(cropper::isFinishing);
        shadowOf(selector).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        waitFor(() -> View.GONE == cell(gallery.one_container, 0).findViewById(R.id.view_mask).getVisibility());
        click(gallery.tv_submit);
        waitFor(() -> "保存成功".equals(latestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
    }

    @Test
    public void theLogoIsNeededAndEveryPhotoMustBeUploaded() throws Exception {
        StoreGalleryActivity gallery = open();
        pick(gallery, "/missing/photo.png");
        waitFor(() -> "上传失败".contentEquals(((TextView) cell(gallery.two_container, 1).findViewById(R.id.view_mask)).getText()));
        click(gallery.tv_submit);
        assertEquals("请上传未上传的图片", latestToast());
        click(cell(gallery.one_container, 0).findViewById(R.id.view_status));
        click(gallery.tv_submit);
        assertEquals("必须设置LOGO才能保存", latestToast());
        assertFalse(gallery.isFinishing());
    }
}
