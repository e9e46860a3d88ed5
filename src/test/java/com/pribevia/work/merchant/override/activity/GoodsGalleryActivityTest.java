package com.pribevia.work.merchant.override.activity;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The goods album: main images and detail images, loaded from the store's album. */
public class GoodsGalleryActivityTest extends AppTest {

    @Test
    public void theMainGridShowsTheLogoImages() throws Exception {
        Session.admin("t-admin");
        GoodsGalleryActivity gallery = Robolectric.buildActivity(GoodsGalleryActivity.class).setup().get();
        waitFor(() -> 2 == gallery.two_container.getAdapter().getItemCount());
        Field main = GoodsGalleryActivity.class.getDeclaredField("mOneData");
        main.setAccessible(true);
        assertEquals("/uploads/logo.png", ((List<BillHotGalleryBean>) main.get(gallery)).get(0).uri);
    }
}
