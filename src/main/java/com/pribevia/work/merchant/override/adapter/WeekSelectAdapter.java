/*
 * Shows each entry's name, and shows the iv_select mark only while the item's selected flag is
 * true. Changing the flag and refreshing the adapter updates the mark.
 */
package com.pribevia.work.merchant.override.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class WeekSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

    public WeekSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setVisible(R.id.iv_select, item.selected);
    }
}
