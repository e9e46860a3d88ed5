package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Add-on goods sold at bill payment, reached from a row of the bill-payment screen (BillCodeInfoVerifyActivity). */
public class BillIncreaseListActivityTest extends AppTest {

    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static BillIncreaseListActivity open() throws Exception {
        Session.admin("t-admin");
        BillCodeInfoVerifyActivity verify = Robolectric.buildActivity(BillCodeInfoVerifyActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillCodeInfoVerifyActivity.class)).setup().get();
        waitFor(() -> 1 == verify.rv_container.getAdapter().getItemCount());
        click(row(verify.rv_container, 0));
        Intent intent = shadowOf(verify).getNextStartedActivityForResult().intent;
        assertEquals(BillIncreaseListActivity.class.getName(), intent.getComponent().getClassName());
        BillIncreaseListActivity list = Robolectric.buildActivity(BillIncreaseListActivity.class, intent).setup().get();
        waitFor(() -> 1 == list.rv_container.getAdapter().getItemCount());
        return list;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void publishesAnAddOnThroughThePreview() throws Exception {
        BillIncreaseListActivity list = open();
        assertEquals("招牌酸梅汤", String.valueOf(((TextView) row(list.rv_container, 0).findViewById(R.id.tv_name)).getText()));
        click(list.tv_submit);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        BillIncreaseReleaseActivity release = Robolectric.buildActivity(BillIncreaseReleaseActivity.class, add.intent).setup().get();
        waitFor(() -> "到店自提".contentEquals(release.tv_method_name.getText()));

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "addon.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(release.iv_image_name);
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(GallerySelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(new BillHotGalleryBean(8, photo.getPath()));
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        type(release, R.id.et_product_name, "柠檬茶");
        type(release, R.id.et_origin_name, "8");
        type(release, R.id.et_current_name, "3");
        type(release, R.id.et_condition_name, "30");
        click(release.tv_time);
        ViewGroup panel = (ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0);
        click(panel.getChildAt(panel.getChildCount() - 1));
        click(release.findViewById(R.id.tv_submit));

        ShadowActivity.IntentForResult next = shadowOf(release).getNextStartedActivityForResult();
        BillIncreasePreviewActivity preview = Robolectric.buildActivity(BillIncreasePreviewActivity.class, next.intent).setup().get();
        assertEquals("柠檬茶", String.valueOf(preview.tv_product_name.getText()));
        assertEquals("¥ 3", String.valueOf(preview.tv_current_name.getText()));
        click(preview.findViewById(R.id.publish_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        waitFor(preview::isFinishing);
        assertEquals("发布成功", latestToast());

        shadowOf(release).receiveResult(next.intent, Activity.RESULT_OK, null);
        shadowOf(list).receiveResult(add.intent, shadowOf(release).getResultCode(), null);
        waitFor(() -> 2 == list.rv_container.getAdapter().getItemCount());
        assertEquals("柠檬茶", String.valueOf(((TextView) row(list.rv_container, 1).findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void theFormChecksPricesAndQuantities() throws Exception {
        Session.admin("t-admin");
        BillIncreaseReleaseActivity release = Robolectric.buildActivity(BillIncreaseReleaseActivity.class).setup().get();
        View submit = release.findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请选择图片", latestToast());
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(new BillHotGalleryBean(8, "/sdcard/a.png"));
        click(release.iv_image_name);
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        type(release, R.id.et_product_name, "柠檬茶");
        type(release, R.id.et_origin_name, "3");
        type(release, R.id.et_current_name, "3");
        click(submit);
        assertEquals("原价应大于售价", latestToast());
        type(release, R.id.et_origin_name, "8");
        type(release, R.id.et_condition_name, "30");
        type(release, R.id.et_total_name, "5");
        type(release, R.id.et_number_name, "6");
        click(submit);
        assertEquals("提供数量应大于或等于限购数量", latestToast());
        type(release, R.id.et_number_name, "2");
        waitFor(() -> "到店自提".contentEquals(release.tv_method_name.getText()));
        click(submit);
        assertEquals("请选择有效期", latestToast());
    }

    @Test
    public void takesAnAddOnOffTheShelf() throws Exception {
        BillIncreaseListActivity list = open();
        click(row(list.rv_container, 0).findViewById(R.id.iv_more));
        TextView shelf = popup().getContentView().findViewById(R.id.tv_thr);
        assertEquals("下架", String.valueOf(shelf.getText()));
        click(shelf);
        waitFor(() -> "操作成功".equals(latestToast()));
        waitFor(() -> {
            click(row(list.rv_container, 0).findViewById(R.id.iv_more));
            return "上架".contentEquals(((TextView) popup().getContentView().findViewById(R.id.tv_thr)).getText());
        });
    }
}
