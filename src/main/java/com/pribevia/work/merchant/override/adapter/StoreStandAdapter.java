/*
 * Shows StoreStandBean items as image tiles. onCreateHolder inflates item_store_stand for each new
 * row, and the holder's update loads that position's small image into the tile. Nothing in the
 * holder assigns its view fields; they are the ones StoreStandAdapter$StoreStandHolder$$ViewBinder
 * fills and clears.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.StoreStandBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class StoreStandAdapter extends Adapter<StoreStandAdapter.StoreStandHolder, StoreStandBean> {

    public StoreStandAdapter(Context mContext, Collection<StoreStandBean> mData) {
        super(mContext, mData);
    }

    @Override
    public StoreStandHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing the parent with false lets the parent supply layout params while the list
        // attaches the row itself.
        return new StoreStandHolder(inflater.inflate(R.layout.item_store_stand, parent, false));
    }

    class StoreStandHolder extends Holder<StoreStandBean> {

        View whl_container;
        AppCompatImageView iv_image;

        public StoreStandHolder(View itemView) {
            super(itemView);
        }

        @Override
        public StoreStandBean update(Collection<StoreStandBean> mData, int position) {
            // The cast requires the adapter's data to be a List; any other Collection throws
            // ClassCastException here. position must be below the list size.
            List<StoreStandBean> data = (List<StoreStandBean>) mData;
            StoreStandBean standBean = data.get(position);
            // The image is loaded with mContext from the outer adapter. The 10 and default_image
            // arguments are the same ones the QR adapter passes.
            ImageHelper.imageLoader(mContext, iv_image, standBean.smallImgUrl, 10, R.mipmap.default_image);
            return standBean;
        }
    }
}
