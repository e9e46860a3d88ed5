/*
 * Shows VIPListBean rows with a flag, a term in years, a name, a struck-through original price, a
 * sale price and a sold count. The holder registers itself as the click listener for the row's
 * more icon. All text comes from the bean, formatted through StringHandler.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VIPListBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPListAdapter extends Adapter<VIPListAdapter.VIPListHolder, VIPListBean> {
    public VIPListAdapter(Context context, Collection<VIPListBean> origins) {
        super(context, origins);
    }

    @Override
    public VIPListHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new VIPListHolder(inflater.inflate(R.layout.item_vip_list, parent, false));
    }

    class VIPListHolder extends Holder<VIPListBean> {
        View item_container;
        TextView tv_flag;
        View content_container;
        TextView tv_time;
        TextView tv_name;
        ImageView iv_more;
        View view_line;
        TextView tv_market_price;
        TextView tv_price;
        TextView tv_total;
        {
            // The holder itself receives clicks on iv_more, so it must act as a
            // View.OnClickListener.
            iv_more.setOnClickListener(this);
        }

        public VIPListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VIPListBean update(Collection<VIPListBean> datas, int position) {
            VIPListBean bean = ((List<VIPListBean>) datas).get(position);
            tv_flag.setText(bean.flag);
            // The term in years goes into a fixed template, for example a time of 3 fills the
            // placeholder to read as three years.
            tv_time.setText(StringHandler.format("期限%s年", bean.time));
            // The flag is drawn in its selected state only when the bean's state is 0.
            tv_flag.setSelected(bean.state == 0);
            tv_name.setText(bean.name);
            tv_market_price.setText(StringHandler.format("原价：¥%s", bean.price));
            // The strike-through on tv_market_price sets the original price apart from the sale
            // price below it.
            tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price.setText(StringHandler.format("售价：¥%s", bean.sale));
            tv_total.setText(StringHandler.format("已售%s张", bean.number));
            // The flag's visibility depends on the text just set on it, so it is decided only
            // after setText.
            ViewHelper.setVisibility(tv_flag, tv_flag.getText());
            return bean;
        }
    }
}
