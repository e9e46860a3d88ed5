/*
 * Renders bill items in one of two forms chosen by the string given to setFrom. "0" shows
 * group-buy details with a state label. "2" shows a floor-price item whose background follows
 * isChoosed. Any other value only hides the state views. Both filled forms pass their price line
 * through buildPrice, which makes the first price bold and red and strikes through the original
 * price. After each bind, the bean's groupPrice and orgPrice are rewritten, so displaying an item
 * also changes its data.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupAdapter extends Adapter<GroupAdapter.GroupHolder, BillListBean> {

    /**
     * Null until setFrom is called. While it is null, neither text-filling branch runs.
     */
    private String mFrom;
    public GroupAdapter(Context context, Collection<BillListBean> data) {
        super(context, data);
    }

    @Override
    public GroupHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GroupHolder(inflater.inflate(R.layout.item_group, parent, false));
    }

    /**
     * Read only in update, so a new value changes rows only as they are next bound.
     */
    public void setFrom(String from) {
        mFrom = from;
    }

    class GroupHolder extends Holder<BillListBean> {

        View view_status;
        AppCompatTextView tv_status;
        AppCompatImageView iv_image;
        AppCompatImageView iv_more;
        AppCompatTextView tv_name;
        AppCompatTextView tv_effect;
        AppCompatTextView tv_price;
        AppCompatTextView tv_number;
        AppCompatTextView tv_select;
        RelativeLayout rl_bg;
        public GroupHolder(View view) {
            super(view);
        }

        @Override
        public BillListBean update(Collection<BillListBean> data, int index) {
            BillListBean result = ((List<BillListBean>) data).get(index);
            if ("0".equals(mFrom)) {

                tv_name.setText(result.name);
                tv_status.setText(result.state);
                // State code 4 puts both status views into the selected state; any other code
                // clears it.
                tv_status.setSelected(4 == result.stateCode);
                view_status.setSelected(tv_status.isSelected());
                tv_status.setVisibility(View.VISIBLE);
                view_status.setVisibility(View.VISIBLE);

                tv_price.setText(buildPrice(StringHandler.format("拼团价 ¥%s 原价：%s",
                        result.groupPrice, result.orgPrice)));

                tv_number.setText(StringHandler.format("%s       %s",
                        result.groupPeoNum, result.buyCnt));


                ImageHelper.imageLoader(mContext, iv_image, result.logo,
                        10, R.mipmap.default_image);

            } else {

                // Any value other than "0", including null, hides the state views. Only "2" fills
                // the remaining views, so with any other value they keep whatever an earlier bind
                // left in them.
                tv_status.setVisibility(View.GONE);
                view_status.setVisibility(View.GONE);
                if ("2".equals(mFrom)) {
                    if (result.isChoosed) {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg);
                    }else {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg_w);
                    }
                    // This branch hides tv_select and iv_more, while the "0" branch never sets
                    // their visibility.
                    tv_select.setVisibility(View.GONE);
                    iv_more.setVisibility(View.GONE);
                    tv_name.setText(result.title);
                    tv_price.setText(buildPrice(StringHandler.format("底价 ¥%s 原价：%s",
                            result.price, result.orgPrice)));
                    tv_number.setText(StringHandler.format("订单数:%s  使用数:%s ", result.orderCnt,result.usedCnt));
                    ImageHelper.imageLoader(mContext, iv_image, result.pic,
                            10, R.mipmap.default_image);
                }
            }

            // Runs for every branch after the text is built, with "0.00" as the fallback to
            // StringHandler.defVal. It writes back into the bean, so it affects only later binds.
            result.groupPrice = StringHandler.defVal(result.groupPrice, "0.00");
            result.orgPrice = StringHandler.defVal(result.orgPrice, "0.00");

            return result;
        }
    }


    /**
     * Appends from and, if it contains ':', '：' or '|', colours everything after the first such
     * character up to the line end, using unit parsed as a colour. For example, "Valid: 30 days"
     * with "#FF0000" makes " 30 days" red. An empty argument returns an empty result, and a bad
     * colour string is logged with the text left unstyled.
     */
    private Spannable buildEffect(String from, String unit) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(from) || StringHandler.isEmpty(unit)) return result;

            result.append(from);
            Pattern expire = Pattern.compile("[:|：].*");
            Matcher matcher = expire.matcher(result);
            if (matcher.find()) {

                int pos1 = matcher.start();
                int pos2 = matcher.end();

                // 冒号之后的文字变色
                ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor(unit));
                result.setSpan(span0, pos1 + 1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }

    /**
     * Needs "¥" followed by digits and some digits followed by a space; if either is missing, the
     * text comes back unstyled. Tracing "拼团价 ¥12.50 原价：20.00": "¥12" spans 4–7 and the first
     * digits-plus-space is "50 ", ending at 11. So 4–11 ("¥12.50 ") is bold and red, 5–7 ("12") is
     * 1.5 times larger, and 11 to the end ("原价：20.00") is struck through in grey.
     */
    private Spannable buildPrice(String from) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(from)) return result;

            result.append(from);
            Pattern pattern0 = Pattern.compile("¥\\d+");
            Pattern pattern1 = Pattern.compile("\\d+ ");
            Matcher matcher0 = pattern0.matcher(result);
            Matcher matcher1 = pattern1.matcher(result);
            if (matcher0.find() && matcher1.find()) {

                int pos1 = matcher0.start();
                int pos2 = matcher0.end();

                // 价格加粗变色
                StyleSpan span0 = new StyleSpan(Typeface.BOLD);
                result.setSpan(span0, pos1, matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                result.setSpan(span1, pos1, matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                RelativeSizeSpan span2 = new RelativeSizeSpan(1.5f);
                result.setSpan(span2, pos1 + 1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //原价
                StrikethroughSpan span3 = new StrikethroughSpan();
                int color = Color.parseColor("#999999");
                ForegroundColorSpan span4 = new ForegroundColorSpan(color);
                result.setSpan(span3, matcher1.end(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(span4, matcher1.end(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }
}
