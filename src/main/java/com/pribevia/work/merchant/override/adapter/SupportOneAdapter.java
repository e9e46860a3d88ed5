/*
 * Lists ServiceBean entries using rows inflated from item_support_one. The holder's update gives
 * the first row a top margin, loads the bean's picture, and fills the duration, name, description,
 * count and date texts. It also always shows the divider. The view fields are the ones set by the
 * generated SupportOneAdapter$SupportOneHolder$$ViewBinder.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ServiceBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class SupportOneAdapter extends Adapter<SupportOneAdapter.SupportOneHolder, ServiceBean> {

    public SupportOneAdapter(Context mContext, Collection<ServiceBean> mData) {
        super(mContext, mData);
    }

    @Override
    public SupportOneHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, and those params are later cast to
        // RecyclerView.LayoutParams in update.
        return new SupportOneHolder(inflater.inflate(R.layout.item_support_one, parent, false));
    }

    class SupportOneHolder extends Holder<ServiceBean> {

        AppCompatImageView iv_image;
        AppCompatTextView tv_time;
        AppCompatTextView tv_name;
        AppCompatTextView tv_content;
        AppCompatTextView tv_left;
        AppCompatTextView tv_right;
        View view_line;

        public SupportOneHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ServiceBean update(Collection<ServiceBean> mData, int position) {
            try {
                // Only position 0 gets the dp_10 top margin; every other row is set back to 0. The
                // reset matters because holders are reused: a holder that once showed row 0 would
                // otherwise keep the gap at any later position.
                RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                itemParams.topMargin = position == 0 ? (int) ResourcesHelper.getDimension(R.dimen.dp_10) : 0;
                itemView.setLayoutParams(itemParams);
            } catch (Throwable t) {
                // If the params are not RecyclerView.LayoutParams or the dimension lookup fails,
                // the error is logged and the row still binds its data.
                Log.e(t);
            }

            // The data must be a List for this cast and the indexed get that follows.
            List<ServiceBean> data = (List<ServiceBean>) mData;
            ServiceBean serviceBean = data.get(position);
            // The picture is loaded with 3 where the stand adapters pass 10, and the same
            // default_image is used.
            ImageHelper.imageLoader(mContext, iv_image, serviceBean.pic, 3, R.mipmap.default_image);

            // The divider is made visible on every bind, so no row, including the last, ever hides
            // it.
            view_line.setVisibility(View.VISIBLE);

            tv_time.setText(serviceBean.duration);

            tv_name.setText(serviceBean.name);

            tv_content.setText(serviceBean.describe);

            // count goes into tv_left and date into tv_right.
            tv_left.setText(serviceBean.count);

            tv_right.setText(serviceBean.date);

            return serviceBean;
        }
    }
}
