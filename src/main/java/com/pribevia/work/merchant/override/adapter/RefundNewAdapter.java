package com.pribevia.work.merchant.override.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.resp.RefundConfirmBean;

import java.util.List;

/**
 * Products of a flash-sale (秒杀) order on the refund screen: picture, name, count, paid and
 * original price.
 */
public class RefundNewAdapter extends BaseQuickAdapter<RefundConfirmBean.Product, BaseViewHolder> {

    public RefundNewAdapter(List<RefundConfirmBean.Product> data) {
        super(R.layout.item_product_new_rl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundConfirmBean.Product item) {
        holder.setText(R.id.item_product_name_tv, item.name)
                .setText(R.id.item_product_info_tv, item.param)
                .setText(R.id.item_product_number_tv, "×" + item.num)
                .setText(R.id.item_product_money_tv, "¥" + item.pay_price)
                .setText(R.id.item_product_all_price_tv, "¥" + item.price);
        ImageView icon = holder.getView(R.id.item_product_iv);
        Glide.with(icon.getContext()).load(item.pro_pic).into(icon);
    }
}
