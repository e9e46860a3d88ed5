/*
 * Binds each market index item to a row showing its name and a picture loaded from its background
 * value.
 */
package com.pribevia.work.merchant.override.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

public class AmountAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {

    public AmountAdapter(int layoutResId, List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketIndexBean item) {
        holder.setText(R.id.tv_name, item.name);
        // mContext is the context held by BaseQuickAdapter; unlike the other image calls in this
        // package, no mipmap resource is passed here.
        ImageHelper.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_pic), item.background);
    }

}
