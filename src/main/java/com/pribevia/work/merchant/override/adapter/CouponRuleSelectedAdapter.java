/*
 * Lists TextSelectBean items in the layout given by the caller, writing each item's content into
 * its tv_name view.
 */
package com.pribevia.work.merchant.override.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class CouponRuleSelectedAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

    public CouponRuleSelectedAdapter(int layoutResId, @Nullable List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {

        // Only text is bound here, so the layout passed to the constructor must contain a tv_name
        // TextView.
        helper.setText(R.id.tv_name, item.content);
    }
}
