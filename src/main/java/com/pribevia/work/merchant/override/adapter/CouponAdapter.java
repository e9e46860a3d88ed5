/*
 * Renders coupon rows with BaseQuickAdapter, writing price, condition, sale price and three
 * description lines on every bind. Rows are reused, so every optional view is shown or hidden on
 * each call. The mFrom string fixed at construction picks one of three tail layouts. With "2", the
 * row has a select button and a chosen or unchosen background. With "0", it has an opt icon and a
 * status flag. With any other value, it has the opt icon only.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * mFrom is compared as a string. "2" means selection mode and "0" means status-flag mode. Any
     * other value, null included, falls through to hiding the flag.
     */
    private String mFrom;

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean> data, String from) {
        super(layoutResId, data);
        mFrom = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // couponIdent is wrapped in a small tag and followed by couponPrice, all inside font, then
        // rendered by Html.fromHtml. For example, ident X and price 9 show a small X followed by a
        // normal-size 9.
        String price = "<font><small>" + item.couponIdent + "</small>" + item.couponPrice + "</font>";

        helper.setText(R.id.tv_price, Html.fromHtml(price));
        helper.setText(R.id.tv_condition, item.couponDesc);
        helper.setText(R.id.tv_name, item.salePrice); //售价


        // Showing the tips when giftDesc has text and hiding them otherwise clears any tip left
        // from a reused row.
        if (!TextUtils.isEmpty(item.giftDesc)) {
            helper.setText(R.id.tv_tips, item.giftDesc);
            helper.setVisible(R.id.tv_tips, true);
        } else {
            helper.setVisible(R.id.tv_tips, false);
        }

        if (!TextUtils.isEmpty(item.marketEffect)) {
            helper.setText(R.id.tv_effect, item.marketEffect);
            helper.setVisible(R.id.tv_effect, true);
            // marketType 0, 1 and 2 each get their own text color and background shape. Any other
            // value keeps whatever color and background the reused view last had.
            if (item.marketType == 0) {
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#90D15C"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_one);
            } else if (1 == item.marketType) {
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF903F"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_two);
            } else if (2 == item.marketType) {
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF5A3F"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_thr);
            }
        } else {
            helper.setVisible(R.id.tv_effect, false);
        }

        helper.setText(R.id.tv_desc_one, item.useDesc);
        helper.setText(R.id.tv_desc_two, item.receiveDesc);
        helper.setText(R.id.tv_desc_thr, item.browseDesc);

        TextView tvStatus = helper.getView(R.id.tv_select);

        // In selection mode the select button is shown and both the opt icon and the flag are
        // removed.
        if ("2".equals(mFrom)) {
            // The selected state and the label both follow isExtConupon == 1. The row background
            // follows the separate isChoosed flag, so the two can disagree.
            tvStatus.setSelected(1 == item.isExtConupon);
            if (1 == item.isExtConupon) {
                tvStatus.setText("已选择");
                tvStatus.setTextColor(Color.parseColor("#555555"));
            } else {
                tvStatus.setText("选择");
                tvStatus.setTextColor(Color.parseColor("#FF8A00"));
            }

            if (item.isChoosed) {
                helper.itemView.setBackgroundResource(R.mipmap.coupon_bg_selected);
            } else {
                helper.itemView.setBackgroundResource(R.mipmap.coupon_bg);
            }

            helper.setVisible(R.id.tv_select, true);
            helper.setGone(R.id.iv_opt, false);
            helper.setGone(R.id.tv_flag, false);
        } else {

            helper.setVisible(R.id.iv_opt, true);
            helper.setGone(R.id.tv_select, false);
            // Outside selection mode the select button is removed and the opt icon is shown. The
            // flag appears only when mFrom is "0".
            if ("0".equals(mFrom)) {
                // couponStatus 0 shows a badge image with empty text. Values 1 to 4 share the grey
                // background, each with its own label. Any other value gets the grey background
                // but keeps the previous label.
                if (item.couponStatus == 0) {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.coupon_ing);
                    helper.setText(R.id.tv_flag, "");
                } else {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.grey_bg);
                    if (1 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已过期");
                    } else if (2 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已下架");
                    } else if (3 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已售完");
                    } else if (4 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "未开售");
                    }
                }

                helper.setVisible(R.id.tv_flag, true);
            } else {
                // For any mFrom other than "0" or "2", null included, the flag is removed.
                helper.setGone(R.id.tv_flag, false);
            }
        }

    }
}
