/*
 * Binds each HuiCardBean to a row with a title and a discount label. The discount label shows the
 * raw set string and uses one of two background and text-color styles. The first style is used
 * only when set is exactly "0" or "0.0"; every other value gets the second style, including null,
 * "0.00" and any real discount.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;

import java.util.List;

public class HuiCardNewAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {

    public HuiCardNewAdapter(int layoutResId, @Nullable List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        helper.setText(R.id.tv_title, item.title);

        String set = item.set;
        final TextView tvDiscount = helper.getView(R.id.tv_discount);
        tvDiscount.setText(set);
        // This is a string comparison, not a numeric one, so "00" or " 0" count as a discount
        // here, while HuiCardRightsDiscountAdapter parses the value as a number.
        if ("0".equals(set) || "0.0".equals(set)) {
            // 无折扣
            tvDiscount.setBackgroundResource(R.drawable.shape_solid_grey_small);
            tvDiscount.setTextColor(Color.parseColor("#999999"));
        } else {
            // 有折扣
            tvDiscount.setBackgroundResource(R.drawable.shape_stroke_grey_small);
            tvDiscount.setTextColor(Color.parseColor("#222222"));
        }
    }
}
