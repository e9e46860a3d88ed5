/*
 * Fills each video cell by loading the item's cover_image into the iv_pic image view.
 * BaseQuickAdapter calls convert once for each bound item, and no other field of the item is
 * shown.
 */
package com.pribevia.work.merchant.override.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VideoBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {

        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic),
                item.cover_image);

    }
}
