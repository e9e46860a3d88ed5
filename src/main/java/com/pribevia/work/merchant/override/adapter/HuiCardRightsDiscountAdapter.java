/*
 * Binds HuiCardBean items as selectable discount chips. The label is chosen from the numeric value
 * of set, and the chip style is chosen from the selected flag. The two choices are independent, so
 * a selected item with no discount still gets the selected colors.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.helper.NumberHelper;

import java.util.List;

public class HuiCardRightsDiscountAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {

    public HuiCardRightsDiscountAdapter(int layoutResId, @Nullable List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        final TextView discountTextView = helper.getView(R.id.tv_discount);
        final String discount = item.set;
        // NumberHelper.getDouble parses set. Any nonzero result shows the original string with a
        // suffix, for example "8.5" becomes "8.5折". A zero result shows the fixed no-discount
        // text.
        if (0 != NumberHelper.getDouble(discount)) {
            discountTextView.setText(String.format("%s折", discount));
        } else {
            discountTextView.setText("无折扣");
        }
        if (item.selected) {
            discountTextView.setTextColor(Color.parseColor("#FD9E2F"));
            discountTextView.setBackgroundResource(R.drawable.shape_solid_yellow_small);
        } else {
            discountTextView.setTextColor(Color.parseColor("#333333"));
            discountTextView.setBackgroundResource(R.drawable.shape_solid_grey_small);
        }
        // The selection icon is hidden on every bind, whatever the value of selected, so selection
        // shows only through the chip's color and background.
        helper.setVisible(R.id.iv_selected, false);
    }
}
