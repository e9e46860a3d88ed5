package com.pribevia.work.merchant.override.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyOrderBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

/**
 * Line of a self-pickup order: picture, name, count, price, original price (struck) and paid price.
 */
public class ScanOrderSelfAdapter extends BaseQuickAdapter<VerifyOrderBean, BaseViewHolder> {

    public ScanOrderSelfAdapter(int layoutResId, List<VerifyOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifyOrderBean item) {
        helper.setText(R.id.tv_name, item.pro_name);
        helper.setText(R.id.tv_num, StringHandler.format("x%s", item.pro_num));
        helper.setText(R.id.tv_price, StringHandler.format("¥%s", item.price));
        helper.setText(R.id.tv_price_y, StringHandler.format("¥%s", item.price_y));
        helper.setText(R.id.tv_pay_price, StringHandler.format("实付：¥%s", item.pay_price));
        TextView priceY = helper.getView(R.id.tv_price_y);
        priceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.pro_pic);
    }
}
