/*
 * Shows bill code images as rows with an image and two fixed text labels. The image, the left
 * label and the right label each report taps to the item listener with the tapped view and the
 * row's layout position. The listener tells the actions apart by the view's id.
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
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BillCodeAdapter extends Adapter<BillCodeAdapter.BillCodeHolder, BillCodeBean> {

    public BillCodeAdapter(Context context, Collection<BillCodeBean> list) {
        super(context, list);
    }

    @Override
    public BillCodeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillCodeHolder(inflater.inflate(R.layout.item_bill_code, parent, false));
    }

    class BillCodeHolder extends Holder<BillCodeBean> {

        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_left)
        AppCompatTextView tv_left;
        @BindView(R.id.tv_right)
        AppCompatTextView tv_right;

        /**
         * The three child views must be bound by the time super(view) returns, because listeners
         * are attached to them right after.
         */
        public BillCodeHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            iv_image.setOnClickListener(this);
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_image:
                case R.id.tv_left:
                case R.id.tv_right:
                    // When no listener is set, the tap is ignored.
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(view, getLayoutPosition());
                    }
                    break;
            }
        }

        @Override
        public BillCodeBean update(Collection<BillCodeBean> list, int position) {
            // The cast requires a List. bean.bigUrl is loaded into the image, with
            // R.mipmap.default_image passed alongside it.
            BillCodeBean bean = ((List<BillCodeBean>) list).get(position);

            ImageHelper.imageLoader(mContext, iv_image, bean.bigUrl, R.mipmap.default_image);
            // Both labels get the same fixed text on every row; only the image changes with the
            // bean.
            tv_left.setText("下载");
            tv_right.setText("删除");

            return bean;
        }
    }

}
