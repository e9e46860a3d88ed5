/*
 * Shows a grid of gallery images for a bill, where a bean with type 1 is an add tile and every
 * other bean is an image tile. onCreateHolder inflates item_bill_hot_gallery for each row. The
 * holder's update reads the bean at its position and sets the image, mask, tv_master label and
 * delete button from it. The holder registers itself as click listener on tv_master and iv_delete,
 * so those clicks go to the Holder base class.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BillHotGalleryAdapter extends Adapter<BillHotGalleryAdapter.BillHotAddHolder, BillHotGalleryBean> {
    public BillHotGalleryAdapter(Context context, Collection<BillHotGalleryBean> data) {
        super(context, data);
    }

    @Override
    public BillHotAddHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillHotAddHolder(inflater.inflate(R.layout.item_bill_hot_gallery, parent, false));
    }

    class BillHotAddHolder extends Holder<BillHotGalleryBean> {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.whl_container)
        View whl_container;
        @BindView(R.id.fl_container)
        View fl_container;
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.view_mask)
        AppCompatTextView view_mask;
        @BindView(R.id.iv_delete)
        AppCompatImageView iv_delete;
        @BindView(R.id.tv_master)
        AppCompatTextView tv_master;

        public BillHotAddHolder(View itemView) {
            super(itemView);
            // The bound fields are read right after super(itemView), so they must already be
            // filled by the time the base constructor returns.
            tv_master.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> data, int position) {
            // The cast requires data to be a List; any other Collection throws ClassCastException
            // here.
            BillHotGalleryBean bean = ((List<BillHotGalleryBean>) data).get(position);

            final boolean isAdd = 1 == bean.type;
            // The add tile passes 0 instead of 6 as the fourth argument; both use default_image as
            // the fallback resource.
            ImageHelper.imageLoader(mContext, iv_image, bean.image, isAdd ? 0 : 6, R.mipmap.default_image);

            // The mask shows only for image tiles with status 0 or below. Status 0 gets the first
            // text and a negative status gets the second. For example, status -1 shows the second
            // text, and status 1 hides the mask.
            view_mask.setVisibility(!isAdd && bean.status <= 0 ? View.VISIBLE : View.GONE);
            view_mask.setText(bean.status == 0 ? "上传失败" : "上传中...");

            tv_master.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            // fl_container and iv_delete copy tv_master's visibility, so all three are gone on the
            // add tile and visible on image tiles.
            fl_container.setVisibility(tv_master.getVisibility());
            iv_delete.setVisibility(tv_master.getVisibility());

            tv_master.setSelected(bean.master);

            return bean;
        }
    }
}
