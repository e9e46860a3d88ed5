/*
 * Turns a collection of BillListBean into rows of the item_bill_hot layout. Each row shows a
 * title, an image, promotion text inside a coloured outline, a styled price line and order, usage
 * and view counts. The type passed at construction chooses the price wording. The value set
 * through setFrom decides whether a row shows a status label ("0") or a selection label with a
 * background ("2"). BillHotHolder.update reads the adapter's mFrom, mType and mContext, builds the
 * price text through buildProductType and then buildPrice, and builds the outline through
 * buildDrawable.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillHotAdapter extends Adapter<BillHotAdapter.BillHotHolder, BillListBean> {

    /**
     * This is null until setFrom is called, and update treats null like any value other than "0"
     * or "2": the status is hidden and the selection views are left as they are.
     */
    private String mFrom;
    /**
     * This is compared against "10" and "40" in buildProductType; a null type matches neither.
     */
    private final String mType;

    public BillHotAdapter(Context context, String type, Collection<BillListBean> list) {
        super(context, list);
        mType = type;
    }

    @Override
    public BillHotAdapter.BillHotHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillHotAdapter.BillHotHolder(inflater.inflate(R.layout.item_bill_hot, parent, false));
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    private String buildProductType(BillListBean bean) {
        // Types 10 and 40 get a sale price and then the original price, with a space after the
        // sale figure, which buildPrice needs to find the part to strike through. Any other type
        // gets one value taken from orgPrice, so orgPrice "15.00" gives "价值 ¥15.00".
        if (!Arrays.asList("10", "40").contains(mType)) {
            return StringHandler.format("价值 ¥%s", bean.orgPrice);
        }
        return StringHandler.format("售价 ¥%s 原价：%s", bean.price, bean.orgPrice);
    }

    private Spannable buildEffect(String content, String effect) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(content) || StringHandler.isEmpty(effect)) {
                return builder;
            }
            builder.append(content);
            Matcher matcher = Pattern.compile("[:|：].*").matcher(builder);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(
                        new ForegroundColorSpan(Color.parseColor(effect)),
                        start + 1,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return builder;
    }

    /**
     * First strips every ".00" so whole prices lose their decimals. It then styles the first "¥"
     * plus digits bold and red, with the digits at 1.5x size. For example, "售价 ¥12.00 原价：15.00"
     * becomes "售价 ¥12 原价：15" with "¥12" highlighted and "原价：15" struck in grey. A single-price
     * line has no digits followed by a space, so nothing is struck. A price such as "12.50" keeps
     * its decimals, and only "¥12" is highlighted. Any exception is logged and the text built so
     * far is returned.
     */
    private Spannable buildPrice(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(content)) {
                return builder;
            }
            content = content.replaceAll("\\.00", "");
            builder.append(content);
            Matcher matcher = Pattern.compile("¥\\d+").matcher(builder);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new RelativeSizeSpan(1.5f),
                        start + 1,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Everything after the first number and a space is the original price: strike it through
                matcher = Pattern.compile("\\d+ ").matcher(builder);
                if (matcher.find()) {
                    int color = Color.parseColor("#999999");
                    builder.setSpan(
                            new StrikethroughSpan(),
                            matcher.end(),
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(
                            new ForegroundColorSpan(color),
                            matcher.end(),
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return builder;
    }

    /**
     * Builds the outline for tv_effect: a 1dp stroke in the given colour, 3dp rounded corners and
     * fill 0, which is fully transparent, so only the border shows. A malformed colour makes
     * Color.parseColor throw IllegalArgumentException, which is not caught here.
     */
    private GradientDrawable buildDrawable(String effect) {
        effect = StringHandler.defVal(effect, "#FFFFFF");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke((int) ResourcesHelper.getDimension(R.dimen.dp_1), Color.parseColor(effect));
        drawable.setCornerRadius(ResourcesHelper.getDimension(R.dimen.dp_3));
        drawable.setColor(0);
        return drawable;
    }

    /**
     * This is an inner, non-static class so update can read the adapter's mFrom, mType and
     * mContext.
     */
    class BillHotHolder extends Holder<BillListBean> {

        @BindView(R.id.view_status)
        View view_status;
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;

        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.iv_more)
        AppCompatImageView iv_more;

        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;

        @BindView(R.id.tv_effect)
        AppCompatTextView tv_effect;
        @BindView(R.id.tv_price)
        AppCompatTextView tv_price;
        @BindView(R.id.tv_number)
        AppCompatTextView tv_number;
        @BindView(R.id.tv_select)
        AppCompatTextView tv_select;

        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        @BindView(R.id.state_container)
        View state_container;
        @BindView(R.id.iv_state)
        AppCompatImageView iv_state;

        public BillHotHolder(View itemView) {
            super(itemView);
            // Registers the holder itself as the click listener for both state views. This relies
            // on the bound fields being non-null by the time super returns.
            state_container.setOnClickListener(this);
            iv_state.setOnClickListener(this);
        }

        @Override
        public BillListBean update(Collection<BillListBean> collection, int position) {
            // The cast requires the adapter's collection to be a List; any other Collection type
            // throws ClassCastException.
            BillListBean bean = ((List<BillListBean>) collection).get(position);
            tv_name.setText(bean.title);
            if ("0".equals(mFrom)) {
                tv_status.setText(bean.state);
                // stateCode 4 selects the label, and the marker view copies that selected state so
                // both switch their drawables together.
                tv_status.setSelected(4 == bean.stateCode);
                view_status.setSelected(tv_status.isSelected());
                tv_status.setVisibility(View.VISIBLE);
                view_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.GONE);
                view_status.setVisibility(View.GONE);
                // In source "2", isSelected 1 shows "已选择" in grey and any other value shows "选择"
                // in orange. isChoosed picks between two background images, and the more icon is
                // hidden while the select label is shown.
                if ("2".equals(mFrom)) {
                    if (1 == bean.isSelected) {
                        tv_select.setText("已选择");
                        tv_select.setTextColor(Color.parseColor("#555555"));
                    } else {
                        tv_select.setText("选择");
                        tv_select.setTextColor(Color.parseColor("#FF8A00"));
                    }
                    if (bean.isChoosed) {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg);
                    } else {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg_w);
                    }
                    tv_select.setSelected(1 == bean.isSelected);
                    tv_select.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.GONE);
                }
            }
            // The defaults are written back into the bean before buildProductType runs, so the
            // price line never formats a null price. The change stays in the shared bean.
            bean.price = StringHandler.defVal(bean.price, "0.00");
            bean.orgPrice = StringHandler.defVal(bean.orgPrice, "0.00");
            // The clickable state container shows only when stateCode is 6.
            ViewHelper.setVisibility(state_container, 6 == bean.stateCode);
            ImageHelper.imageLoader(mContext, iv_image, bean.pic, 10, R.mipmap.default_image);
            tv_effect.setText(String.format("推广效果：%s", bean.popularize));
            // This call sits outside any catch, so a malformed popularColor throws here, unlike
            // in buildEffect. A missing one falls back to the same colour as buildDrawable.
            tv_effect.setTextColor(Color.parseColor(StringHandler.defVal(bean.popularColor, "#FFFFFF")));
            tv_price.setText(buildPrice(buildProductType(bean)));
            tv_number.setText(StringHandler.format("订单数：%s\t使用数：%s\t浏览数：%s",
                    bean.orderCnt, bean.usedCnt, bean.hitsCnt));
            // This runs after setTextColor, so a malformed popularColor has already thrown before
            // buildDrawable is reached.
            tv_effect.setBackgroundDrawable(buildDrawable(bean.popularColor));
            return bean;
        }
    }
}
