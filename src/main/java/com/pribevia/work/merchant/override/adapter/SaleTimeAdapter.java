package com.pribevia.work.merchant.override.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.SaleTimeBean;

import java.util.List;

/**
 * Business hour ranges; row 0 carries the add icon, the others the delete icon.
 */
public class SaleTimeAdapter extends BaseQuickAdapter<SaleTimeBean, BaseViewHolder> {

    public SaleTimeAdapter(int layoutResId, List<SaleTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleTimeBean item) {
        helper.setText(R.id.tv_name, "营业时间" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_start, item.start);
        helper.setText(R.id.tv_end, item.end);
        ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(
                0 == helper.getAdapterPosition() ? R.mipmap.add_takeout : R.mipmap.delete_takeout);
        helper.addOnClickListener(R.id.iv_opt, R.id.tv_start, R.id.tv_end);
    }

}
