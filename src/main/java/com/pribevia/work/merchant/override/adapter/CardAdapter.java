/*
 * Fills card rows in a BaseQuickAdapter list, with the layout mode chosen by the from string given
 * to the constructor. Every row gets count, struck-out original price, sale price, name and sales
 * text. From "2" then shows a select button and a chosen or unchosen card background. Any other
 * value shows iv_opt and the market effect tag, plus a coupon status flag for "0" or "3". "1" also
 * gives the effect tag a background per market type.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CardBean;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {

    /**
     * Fixed at construction and compared against "0", "1", "2" and "3" on every bind. Other
     * values, null included, take the non-selection path with tv_flag gone and no effect
     * background.
     */
    private String mFrom;

    public CardAdapter(int layoutResId, List<CardBean> data, String from) {
        super(layoutResId, data);
        mFrom = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean item) {
        // The count is built only when both parts are non-empty. The last character of the joined
        // text is shrunk to 0.6, e.g. "10" + "次" gives "10次" with only "次" smaller.
        if (!TextUtils.isEmpty(item.cardTimes) && !TextUtils.isEmpty(item.timesDesc)) {
            SpannableString ss = new SpannableString(item.cardTimes + item.timesDesc);
            ss.setSpan(new RelativeSizeSpan(0.6f), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_count, ss);
        }
        // The whole original price is struck through, from index 0 to its length.
        if (!TextUtils.isEmpty(item.originaPrice)) {
            SpannableString ss = new SpannableString(item.originaPrice);
            ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_price_before, ss);
        }
        helper.setText(R.id.tv_price, item.salePrice);
        helper.setText(R.id.tv_name, item.cardName);
        helper.setText(R.id.tv_saled, item.saleDesc);

        TextView tvSelect = helper.getView(R.id.tv_select);
        // In selection mode, isExtConupon 1 shows the first text in grey on the unselected shape.
        // Any other value shows the second text in white on the selected shape.
        if ("2".equals(mFrom)) {
            if (1 == item.isExtConupon) {
                tvSelect.setText("已选择");
                tvSelect.setTextColor(Color.parseColor("#797979"));
                tvSelect.setBackgroundResource(R.drawable.shape_card_unselected);
            } else {
                tvSelect.setText("选择");
                tvSelect.setTextColor(Color.parseColor("#FFFFFF"));
                tvSelect.setBackgroundResource(R.drawable.shape_card_selected);
            }
            // isChoosed swaps the whole row background between the selected and normal card
            // images.
            if (item.isChoosed) {
                helper.itemView.setBackgroundResource(R.mipmap.card_bg_selected);
            } else {
                helper.itemView.setBackgroundResource(R.mipmap.card_bg);
            }
            // BaseViewHolder.setGone with false makes a view GONE, so iv_opt, tv_flag and
            // tv_effect take no space in selection mode.
            helper.setVisible(R.id.tv_select, true);
            helper.setGone(R.id.iv_opt, false);
            helper.setGone(R.id.tv_flag, false);
            helper.setGone(R.id.tv_effect, false);
        } else {
            helper.setVisible(R.id.iv_opt, true);
            helper.setGone(R.id.tv_select, false);
            if (!TextUtils.isEmpty(item.marketEffect)) {
                helper.setText(R.id.tv_effect, item.marketEffect);
                helper.setVisible(R.id.tv_effect, true);
                // marketType 0, 1 and 2 each set their own text color. Only from "1" also sets the
                // matching coupon background.
                if (item.marketType == 0) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#90D15C"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_one);
                    }
                } else if (1 == item.marketType) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF903F"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_two);
                    }
                } else if (2 == item.marketType) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF5A3F"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_thr);
                    }
                }
            } else {
                // An empty marketEffect makes the tag INVISIBLE through setVisible, so it keeps
                // its space, unlike the setGone calls elsewhere.
                helper.setVisible(R.id.tv_effect, false);
            }

            // The status flag shows only when from is "0" or "3". couponStatus 0 uses the card_ing
            // image with empty text, and codes 1 to 4 use the grey background with a text for each
            // code.
            if ("0".equals(mFrom) || TextUtils.equals("3", mFrom)) {
                if (item.couponStatus == 0) {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.card_ing);
                    helper.setText(R.id.tv_flag, "");
                } else {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.grey_bg_card);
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
                helper.setGone(R.id.tv_flag, false);
            }


        }
    }
}
