package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotBundleBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Publish or edit a flash-sale item (server-routed): the info, the package details, the images. */
public class BillHotReleaseFreeActivityTest extends AppTest {

    private static BillHotReleaseFreeActivity open(String id) {
        Session.admin("t-admin");
        Intent intent = new Intent(IntrepidApplication.getInstance(), BillHotReleaseFreeActivity.class)
                .putExtra("from", "dispatch_page").putExtra("type", "1").putExtra("alias", "爆款秒杀");
        return Robolectric.buildActivity(BillHotReleaseFreeActivity.class, null == id ? intent : intent.putExtra("id", id)).setup().get();
    }

    @Test
    public void editsAnItemThroughItsPackageAndImages() throws Exception {
        BillHotReleaseFreeActivity info = open("s1");
        waitFor(() -> "招牌套餐秒杀".contentEquals(info.et_views.get(0).getText()));
        assertEquals("100", String.valueOf(info.et_views.get(2).getText()));
        info.et_views.get(2).setText("120");
        click(info.findViewById(R.id.next));
        ShadowActivity.IntentForResult next = shadowOf(info).getNextStartedActivityForResult();

        BillHotAddActivity meal = Robolectric.buildActivity(BillHotAddActivity.class, next.intent).setup().get();
        assertEquals(1, meal.rv_container.getAdapter().getItemCount());
        click(meal.tv_submit);
        ShadowActivity.IntentForResult images = shadowOf(meal).getNextStartedActivityForResult();
        assertEquals(BillHotGalleryActivity.class.getName(), images.intent.getComponent().getClassName());
        BillHotBundleBean bundle = (BillHotBundleBean) images.intent.getSerializableExtra("data");
        assertEquals("120", bundle.offerNum);
        assertEquals("s1", bundle.id);

        BillHotGalleryActivity gallery = Robolectric.buildActivity(BillHotGalleryActivity.class, images.intent).setup().get();
        assertEquals(4, gallery.one_container.getAdapter().getItemCount());
        click(gallery.tv_submit);
        waitFor(gallery::isFinishing);
        assertEquals("发布成功", latestToast());

        shadowOf(meal).receiveResult(images.intent, shadowOf(gallery).getResultCode(), null);
        shadowOf(info).receiveResult(next.intent, shadowOf(meal).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals(true, info.isFinishing());
    }

    @Test
    public void eachStepChecksItsFields() throws Exception {
        BillHotReleaseFreeActivity info = open(null);
        waitFor(() -> !"请选择预约信息".contentEquals(info.spinner_one.getText()));
        click(info.findViewById(R.id.next));
        assertEquals("请输入商品名称", latestToast());
        info.et_views.get(0).setText("午市秒杀");
        info.et_views.get(1).setText("0.5");
        click(info.findViewById(R.id.next));
        assertEquals("价值不能低于1元", latestToast());
        info.et_views.get(1).setText("59");
        info.et_views.get(2).setText("1");
        info.et_views.get(3).setText("2");
        click(info.findViewById(R.id.next));
        assertEquals("秒杀总数量应大于或等于限购数量", latestToast());
        info.et_views.get(2).setText("10");
        click(info.findViewById(R.id.next));
        assertEquals("请选择有效期", latestToast());

        BillHotBundleBean bundle = new BillHotBundleBean().buildType(1);
        BillHotAddActivity meal = Robolectric.buildActivity(BillHotAddActivity.class,
                new Intent().putExtra("data", bundle)).setup().get();
        click(meal.tv_submit);
        assertEquals("第1条信息，请输入名称", latestToast());

        BillHotGalleryActivity gallery = Robolectric.buildActivity(BillHotGalleryActivity.class,
                new Intent().putExtra("data", bundle)).setup().get();
        click(gallery.tv_submit);
        assertEquals("导读图最少3张，最多6张", latestToast());
    }
}
