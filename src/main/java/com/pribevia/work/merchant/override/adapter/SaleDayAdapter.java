package com.pribevia.work.merchant.override.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.SaleTimeBean;

import java.util.List;

/**
 * Selling days; a tap flips the day's state (1 = selected, 0 = not), which is what the save sends.
 */
public class SaleDayAdapter extends BaseQuickAdapter<SaleTimeBean, BaseViewHolder> {

    public SaleDayAdapter(int layoutResId, List<SaleTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleTimeBean item) {
        helper.setText(R.id.tv_name, item.title);
        CheckBox cb_check = helper.getView(R.id.cb_check);
        cb_check.setChecked(1 == item.state);
        helper.itemView.setOnClickListener(v -> {
            item.state = 1 == item.state ? 0 : 1;
            cb_check.setChecked(1 == item.state);
        });
    }

}
