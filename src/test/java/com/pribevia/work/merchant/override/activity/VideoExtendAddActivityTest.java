package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Create a short video: product, then the cover and the video go to S3 (the backend stand-in), then add.php. */
public class VideoExtendAddActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static File file(String suffix) throws Exception {
        File file = File.createTempFile("video", suffix);
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        return file;
    }

    @Test
    public void uploadsTheVideoAndCreatesThePromotion() throws Exception {
        Session.admin("t-admin");
        VideoExtendActivity list = Robolectric.buildActivity(VideoExtendActivity.class,
                new Intent(IntrepidApplication.getInstance(), VideoExtendActivity.class)).setup().get();
        click(list.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(17, open.requestCode);
        VideoExtendAddActivity add = Robolectric.buildActivity(VideoExtendAddActivity.class, open.intent).setup().get();
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请选择推送商品", latestToast());

        click(add.findViewById(R.id.et_product));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        MultipleProductListActivity products = Robolectric.buildActivity(MultipleProductListActivity.class, pick.intent).setup().get();
        waitFor(() -> {
            RecyclerView rows = products.findViewById(R.id.rv_container);
            return null != rows && 1 == rows.getAdapter().getItemCount();
        });
        RecyclerView rows = products.findViewById(R.id.rv_container);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        assertEquals("招牌套餐", text(add, R.id.et_title));
        assertEquals("双人份招牌套餐", text(add, R.id.et_describe));
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请上传视频", latestToast());

        click(add.findViewById(R.id.tv_upload));
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        BillHotGalleryBean video = new BillHotGalleryBean(file(".mp4").getPath());
        video.thumbnail = file(".jpg").getPath();
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(video);
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        waitFor(() -> View.GONE == add.findViewById(R.id.tv_state).getVisibility());
        String base = System.getProperty("merchant.server");
        assertTrue(add.getBundle().videoUrl, add.getBundle().videoUrl.startsWith(base + "/hui-v/"));
        assertTrue(add.getBundle().pic, add.getBundle().pic.startsWith(base + "/hui-album/"));

        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        assertEquals("提交成功，等待审核", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
