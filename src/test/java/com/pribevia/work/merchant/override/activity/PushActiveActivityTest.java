package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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

/** Push a promotion to VIP members: my pushes, then product, title, image and description of a new push. */
public class PushActiveActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static void pickFirst(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
    }

    @Test
    public void createsAPushForTheVipMembers() throws Exception {
        Session.admin("t-admin");
        PushMineActivity mine = Robolectric.buildActivity(PushMineActivity.class,
                new Intent(IntrepidApplication.getInstance(), PushMineActivity.class)).setup().get();
        waitFor(() -> ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        click(mine.findViewById(R.id.tv_submit));
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(PushActiveActivity.class.getName(), open.intent.getComponent().getClassName());

        PushActiveActivity push = Robolectric.buildActivity(PushActiveActivity.class, open.intent).setup().get();
        waitFor(() -> "预计12位VIP卡会员能接收到".equals(text(push, R.id.tv_vip)));
        click(push.findViewById(R.id.tv_submit));
        assertEquals("请选择推送商品", latestToast());

        click(push.findViewById(R.id.et_product));
        ShadowActivity.IntentForResult pick = shadowOf(push).getNextStartedActivityForResult();
        MultipleProductListActivity list = Robolectric.buildActivity(MultipleProductListActivity.class, pick.intent).setup().get();
        waitFor(() -> {
            RecyclerView rows = list.findViewById(R.id.rv_container);
            return null != rows && 1 == rows.getAdapter().getItemCount();
        });
        pickFirst(list.findViewById(R.id.rv_container));
        shadowOf(push).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("招牌套餐", text(push, R.id.et_product));

        click(push.findViewById(R.id.tv_submit));
        assertEquals("请输入推送标题", latestToast());
        ((EditText) push.findViewById(R.id.et_title)).setText("五一特惠");
        click(push.findViewById(R.id.tv_submit));
        assertEquals("请选择推送图片", latestToast());

        click(push.findViewById(R.id.upload_container));
        ShadowActivity.IntentForResult gallery = shadowOf(push).getNextStartedActivityForResult();
        assertEquals(GallerySelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File image = File.createTempFile("push", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(new BillHotGalleryBean(image.getPath()));
        shadowOf(push).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        waitFor(() -> "上传成功".equals(text(push, R.id.tv_state)));

        ((EditText) push.findViewById(R.id.et_describe)).setText("到店");
        click(push.findViewById(R.id.tv_submit));
        assertEquals("推送描述最少输入5个字", latestToast());
        ((EditText) push.findViewById(R.id.et_describe)).setText("到店立减十元");
        click(push.findViewById(R.id.tv_submit));
        waitFor(push::isFinishing);
        assertEquals("提交成功，等待审核", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(push).getResultCode());
        image.delete();
    }
}
