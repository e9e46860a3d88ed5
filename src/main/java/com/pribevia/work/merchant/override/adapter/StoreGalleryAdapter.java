package com.pribevia.work.merchant.override.adapter;

import android.content.Context;

import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;

import java.util.List;

/**
 * Store picture tiles (type 1 logo, type 2 album): the same tiles as the goods gallery.
 */
public class StoreGalleryAdapter extends GoodsGalleryAdapter {

    public StoreGalleryAdapter(int type, Context context, List<BillHotGalleryBean> data) {
        super(type, context, data);
    }
}
