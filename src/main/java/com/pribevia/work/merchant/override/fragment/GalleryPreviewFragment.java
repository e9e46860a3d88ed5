/*
 * Shows a single gallery item in a zoomable photo view inside a refreshable fragment. newInstance
 * stores the first argument under "data". initialView reads it back as a BillHotGalleryBean and
 * loads its image, passing cropPath and image to StringHandler.defVal to choose the source. The
 * photo view starts disabled. A tap on the image or its container asks the hosting
 * GalleryPreviewActivity to update, and its boolean result becomes the view's enabled state.
 */
package com.pribevia.work.merchant.override.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.GalleryPreviewActivity;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.base.RefreshFragment;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;

import java.io.Serializable;

public class GalleryPreviewFragment extends RefreshFragment {

    PhotoView iv_image;

    private final int IMG_RES_ID = R.mipmap.default_transparent_image;

    /**
     * Only any[0] is used. An empty call throws ArrayIndexOutOfBoundsException, and a
     * non-Serializable first value throws ClassCastException.
     */
    public static <T> GalleryPreviewFragment newInstance(T... any) {
        Bundle bundle = new Bundle();
        GalleryPreviewFragment fragment = new GalleryPreviewFragment();
        bundle.putSerializable("data", (Serializable) any[0]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialView() {
        super.initialView();
        // The view stays disabled until the host activity's update() returns true after a tap.
        iv_image.setEnabled(false);
        iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getArguments() is set only by newInstance, and the cast fails unless a
        // BillHotGalleryBean was stored there.
        BillHotGalleryBean dataBean = (BillHotGalleryBean) getArguments().get("data");
        if (dataBean != null) {
            reloadImage(dataBean);
        }
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.fl_container:
                case R.id.iv_image: {
                    // Under any other host activity, taps are ignored.
                    if(mContext instanceof GalleryPreviewActivity)
                        iv_image.setEnabled(((GalleryPreviewActivity)mContext).update());
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void reloadImage(BillHotGalleryBean dataBean) {
        if (dataBean != null) {
            try {
                // Loading errors are logged and not rethrown, so a bad bean leaves whatever image
                // was already shown.
                ImageHelper.imageLoader(mContext, iv_image, StringHandler.defVal(dataBean.cropPath, dataBean.image), IMG_RES_ID);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_preview;
    }
}
