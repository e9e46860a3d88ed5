/*
 * Shows each card's name and description and loads its icon into iv_pic through ImageHelper. The
 * caller's layout must contain tv_name, tv_desc and iv_pic.
 */
package com.pribevia.work.merchant.override.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

public class HuiCardAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {

    public HuiCardAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    /**
     * Texts come straight from the bean, with no fallback for missing values.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HuiCardBean item) {

        baseViewHolder.setText(R.id.tv_name, item.name);
        baseViewHolder.setText(R.id.tv_desc, item.desc);

        // card.icon
        ImageHelper.imageLoader(mContext, (ImageView) baseViewHolder.getView(R.id.iv_pic), item.icon);
    }

}
