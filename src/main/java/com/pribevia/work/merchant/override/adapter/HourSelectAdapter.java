/*
 * Lists text options, showing the selected one with orange text on a pale orange background and
 * the others in grey_22 on white.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class HourSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

    public HourSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    /**
     * Colour and background are set in both states, so recycled rows never carry over the
     * highlight.
     */
    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setTextColor(R.id.tv_name,
                item.selected ? Color.parseColor("#FD8A29") : mContext.getResources().getColor(R.color.grey_22));

        helper.itemView.setBackgroundColor(
                item.selected ? Color.parseColor("#FFF4E9") : mContext.getResources().getColor(R.color.white));

    }

}
