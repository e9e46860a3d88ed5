/*
 * Shows each card's discount as a selectable chip. The chip shows the set value with "折" appended,
 * or "无折扣" (no discount) when that value reads as zero. The selected card gets orange styling and
 * a check icon.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.helper.NumberHelper;

import java.util.List;

public class HuiCardDiscountAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {

    public HuiCardDiscountAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HuiCardBean item) {

        String set = item.set;
        TextView tv_discount = baseViewHolder.getView(R.id.tv_discount);
        // NumberHelper.getDouble only picks the branch; the original string is what gets shown.
        // For example, "8.5" shows "8.5折", while "0" or "0.0" shows "无折扣".
        if (NumberHelper.getDouble(set) != 0) {
            tv_discount.setText((String.format("%s折", set)));
        }else {
            tv_discount.setText("无折扣");
        }

        // Each branch sets colour, background and iv_selected visibility, so a recycled chip never
        // keeps its previous state.
        if (item.selected){
            tv_discount.setTextColor(Color.parseColor("#FF860F"));
            tv_discount.setBackgroundResource(R.drawable.shape_stroke_yellow_small3);
            baseViewHolder.setVisible(R.id.iv_selected, true);
        }else {
            tv_discount.setTextColor(Color.parseColor("#333333"));
            tv_discount.setBackgroundResource(R.drawable.shape_stroke_grey_small3);
            baseViewHolder.setVisible(R.id.iv_selected, false);
        }
    }

}
