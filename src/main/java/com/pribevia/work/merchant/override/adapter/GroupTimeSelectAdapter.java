/*
 * Lists text options whose selected flag switches the label between orange on a yellow rounded
 * background and grey on a grey rounded background. The caller's layout must contain tv_name.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class GroupTimeSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

    public GroupTimeSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set colour and background, so a recycled row never keeps its previous item's
     * look.
     */
    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        helper.setText(R.id.tv_name, item.name);
        if (item.selected) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF8A00"));
            helper.itemView.setBackgroundResource(R.drawable.shape_yellow_radius_big);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            helper.itemView.setBackgroundResource(R.drawable.shape_grey_radius_big);
        }
    }

}
