package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Hot-buy goods (server-routed list): add one with its images, category and delivery range; shelve, QR. */
public class BillHotBuyActivityTest extends AppTest {

    private static View cell(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<BillHotBuyActivity> open() throws Exception {
        Session.admin("t-admin");
        ActivityController<BillHotBuyActivity> list = Robolectric.buildActivity(BillHotBuyActivity.class,
                new Intent(IntrepidApplication.getInstance(), BillHotBuyActivity.class).putExtra("from", "dispatch_page")).setup();
        waitFor(() -> 1 == list.get().rv_container.getAdapter().getItemCount());
        return list;
    }

    /** Adds a photo through the selector the grid's add cell opens (the selector's answer is fed back). */
    private static void pick(HotGoodsGalleryActivity gallery, RecyclerView grid, String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(cell(grid, grid.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult selector = shadowOf(gallery).getNextStartedActivityForResult();
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>(Collections.singletonList(new BillHotGalleryBean(8, photo.getPath())));
        shadowOf(gallery).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        waitFor(() -> View.GONE == cell(grid, 0).findViewById(R.id.view_mask).getVisibility());
    }

    private static void chooseCategory(BillHotBuyAddActivity add) throws Exception {
        waitFor(() -> {
            click(add.tvType);
            Dialog picker = ShadowDialog.getLatestDialog();
            return null != picker && picker.isShowing() && null != picker.findViewById(R.id.tv_choose);
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void addsAnItemWithItsImagesAndCategory() throws Exception {
        ActivityController<BillHotBuyActivity> list = open();
        click(list.get().tv_submit);
        ActivityController<BillHotBuyAddActivity> controller = Robolectric.buildActivity(BillHotBuyAddActivity.class,
                shadowOf(list.get()).getNextStartedActivityForResult().intent).setup();
        BillHotBuyAddActivity add = controller.get();
        add.etName.setText("双拼奶茶");
        add.etSale.setText("12");
        add.etPrice.setText("20");
        add.etTotal.setText("50");

        click(add.ivImageName);
        HotGoodsGalleryActivity gallery = Robolectric.buildActivity(HotGoodsGalleryActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        pick(gallery, gallery.one_container, "main.png");
        pick(gallery, gallery.two_container, "detail.png");
        click(gallery.tv_submit);
        assertEquals("请先设置默认主图", latestToast());
        click(cell(gallery.one_container, 0).findViewById(R.id.tv_master));
        click(gallery.tv_submit);
        controller.newIntent(shadowOf(gallery).getNextStartedActivity());
        assertEquals("2", String.valueOf(add.tvNumber.getText()));

        chooseCategory(add);
        assertEquals("餐饮>中餐>快餐", String.valueOf(add.tvType.getText()));
        click(add.btnNext);
        waitFor(() -> "添加成功".equals(latestToast()));
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(BillHotBuyActivity.class.getName(), back.getComponent().getClassName());
        list.newIntent(back);
        waitFor(() -> 2 == list.get().rv_container.getAdapter().getItemCount());
    }

    @Test
    public void theFormChecksPricesAndTheDeliveryRange() throws Exception {
        Session.admin("t-admin");
        ActivityController<BillHotBuyAddActivity> controller = Robolectric.buildActivity(BillHotBuyAddActivity.class).setup();
        BillHotBuyAddActivity add = controller.get();
        click(add.btnNext);
        assertEquals("请输入商品名称", latestToast());
        add.etName.setText("双拼奶茶");
        click(add.btnNext);
        assertEquals("请上传图片", latestToast());
        controller.newIntent(new Intent().putExtra("oneData", new ArrayList<>(Collections.singletonList(new ImageBean("/uploads/m.png", 1))))
                .putStringArrayListExtra("twoData", new ArrayList<>(Collections.singletonList("/uploads/d.png"))));
        add.etSale.setText("25");
        add.etPrice.setText("20");
        add.etTotal.setText("50");
        chooseCategory(add);
        click(add.findViewById(R.id.tv_limit_yes));
        click(add.btnNext);
        assertEquals("请选择配送范围", latestToast());
        click(add.tvSend);
        ShadowActivity.IntentForResult range = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(OrderDeliveryRangeActivity.class.getName(), range.intent.getComponent().getClassName());
        assertEquals("3", range.intent.getStringExtra("order_delivery_type"));
        shadowOf(add).receiveResult(range.intent, Activity.RESULT_OK, new Intent().putExtra("distance", "5"));
        assertEquals("5公里内", String.valueOf(add.tvSend.getText()));
        click(add.btnNext);
        assertEquals("抢购价要低于原价", latestToast());
    }

    @Test
    public void anItemIsShelvedAndItsQrCodeShown() throws Exception {
        BillHotBuyActivity list = open().get();
        click(cell(list.rv_container, 0));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("下架"));
        waitFor(() -> "已下架".equals(latestToast()));
        click(cell(list.rv_container, 0));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("二维码下载"));
        waitFor(() -> null != shadowOf(list).peekNextStartedActivity());
        Intent qr = shadowOf(list).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("/files/qr.png", qr.getStringExtra("data"));
    }
}
