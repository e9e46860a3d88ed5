package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.resp.RefundConfirmBean;

import java.util.List;

/**
 * Products of a take-out (外卖) order on the refund screen: name, spec, count and price, no picture.
 */
public class RefundNewWmAdapter extends BaseQuickAdapter<RefundConfirmBean.Product, BaseViewHolder> {

    public RefundNewWmAdapter(List<RefundConfirmBean.Product> data) {
        super(R.layout.item_product_rl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundConfirmBean.Product item) {
        holder.setText(R.id.item_product_name_tv, item.name)
                .setText(R.id.item_product_info_tv, item.param)
                .setText(R.id.item_product_number_tv, "×" + item.num)
                .setText(R.id.item_product_money_tv, "¥" + item.price);
        holder.getView(R.id.item_product_iv).setVisibility(View.GONE);
    }
}
