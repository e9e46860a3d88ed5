package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ProductOrderBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Items of a scanned product order: picture, name, parameters, price, original price and count.
 */
public class ProductOrderAdapter extends Adapter<ProductOrderAdapter.ProductOrderHolder, ProductOrderBean> {

    public ProductOrderAdapter(Context context, Collection<ProductOrderBean> data) {
        super(context, data);
    }

    @Override
    public ProductOrderHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProductOrderHolder(inflater.inflate(R.layout.item_product_order, parent, false));
    }

    class ProductOrderHolder extends Holder<ProductOrderBean> {
        final ImageView iv_image;
        final TextView tv_name;
        final TextView tv_flag;
        final TextView tv_price;
        final TextView tv_price1;
        final TextView tv_number;

        ProductOrderHolder(View convertView) {
            super(convertView);
            iv_image = convertView.findViewById(R.id.iv_image);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_flag = convertView.findViewById(R.id.tv_flag);
            tv_price = convertView.findViewById(R.id.tv_price);
            tv_price1 = convertView.findViewById(R.id.tv_price1);
            tv_number = convertView.findViewById(R.id.tv_number);
            tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public ProductOrderBean update(Collection<ProductOrderBean> data, int position) {
            final ProductOrderBean bean = ((List<ProductOrderBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.image);
            tv_name.setText(bean.name);
            tv_flag.setText(bean.flag);
            tv_price.setText(StringHandler.format("¥%s", bean.price));
            tv_price1.setText(StringHandler.format("¥%s", bean.price1));
            tv_number.setText(StringHandler.format("x%s", bean.number));
            return bean;
        }
    }
}
