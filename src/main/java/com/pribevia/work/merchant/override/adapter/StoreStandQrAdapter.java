/*
 * Lists QRCodeBean entries, with one inflated include_codes_layout row each. The holder's update
 * reads the bean at its position, loads the bean's uri into the image, and fills the title and
 * description texts. The holder's view fields are the ones set by the generated
 * StoreStandQrAdapter$StoreStandHolder$$ViewBinder.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.QRCodeBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class StoreStandQrAdapter extends Adapter<StoreStandQrAdapter.StoreStandHolder, QRCodeBean> {

    public StoreStandQrAdapter(Context mContext, Collection<QRCodeBean> mData) {
        super(mContext, mData);
    }

    @Override
    public StoreStandHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // This adapter reuses the include_codes_layout layout for its rows instead of a dedicated
        // item layout.
        return new StoreStandHolder(inflater.inflate(R.layout.include_codes_layout, parent, false));
    }

    class StoreStandHolder extends Holder<QRCodeBean> {

        View item_container;
        TextView tv_one;
        TextView tv_describe;
        /**
         * tv_more is bound, but update never sets its text, so it shows whatever the layout gives
         * it.
         */
        TextView tv_more;
        ImageView iv_image;

        public StoreStandHolder(View itemView) {
            super(itemView);
        }

        @Override
        public QRCodeBean update(Collection<QRCodeBean> mData, int position) {
            // The data must actually be a List for this cast and the indexed get to work. position
            // must be within its size.
            List<QRCodeBean> data = (List<QRCodeBean>) mData;
            QRCodeBean qrCodeBean = data.get(position);
            // The image comes from the bean's uri, using the same 10 and default_image arguments
            // as the stand tile adapter.
            ImageHelper.imageLoader(mContext, iv_image, qrCodeBean.uri,
                    10, R.mipmap.default_image);
            // title goes into tv_one and describe into tv_describe. Both are rewritten on every
            // bind, so a reused holder never shows an earlier row's text.
            tv_describe.setText(qrCodeBean.describe);
            tv_one.setText(qrCodeBean.title);
            return qrCodeBean;
        }
    }
}
