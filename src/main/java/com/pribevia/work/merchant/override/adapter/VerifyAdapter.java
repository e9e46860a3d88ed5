/*
 * Shows verification records in a recycler list with three row layouts chosen by each record's
 * type: 1 gives an entity row, 2 a coupon row, and any other value a card row. Every row holder
 * extends Holder, whose update fills the shared title, flag and state icon. Each subclass update
 * calls it first and then fills its own fields. Amount and remaining-count texts pass through
 * build, which enlarges and bolds the first number.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;

public class VerifyAdapter extends Adapter<VerifyAdapter.Holder, VerifyBean> {

    public VerifyAdapter(Context context, Collection<VerifyBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // If mData is not a List or the position is out of range, the error is logged and the
        // superclass's view type is returned instead.
        try {
            return ((List<VerifyBean>) mData).get(position).type;
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.getItemViewType(position);
    }

    @Override
    public Holder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 0 falls to default and gets the card layout, like any unrecognised value.
        switch (viewType) {
            case 1:
                return new EntityHolder(inflater.inflate(R.layout.item_verify_entity, parent, false));
            case 2:
                return new CouponHolder(inflater.inflate(R.layout.item_verify_coupon, parent, false));
            default:
                return new CardHolder(inflater.inflate(R.layout.item_verify_card, parent, false));
        }
    }

    // Enlarges and bolds the first number found in the text
    private CharSequence build(CharSequence source) {
        // The pattern matches digits, an optional point and more digits, so "¥12.50元" yields
        // "12.50" at offsets 1 to 6, drawn 1.6 times larger and bold; text without a digit comes
        // back unstyled.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        try {
            // If anything throws, whatever was appended so far is returned.
            spannable.append(source);
            Pattern pattern = Pattern.compile("\\d+\\.?\\d*");
            Matcher matcher = pattern.matcher(spannable);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannable.setSpan(new RelativeSizeSpan(1.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return spannable;
    }

    class CouponHolder extends Holder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_number)
        TextView tv_number;

        public CouponHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VerifyBean update(Collection<VerifyBean> data, int position) {
            // super.update fills the header and returns the record at position, so it must run
            // before the fields below are read.
            VerifyBean verifyBean = super.update(data, position);
            try {
                tv_name.setText(verifyBean.name);
                tv_money.setText(build(StringHandler.format("¥%s元", verifyBean.money)));
                tv_date.setText(StringHandler.format("%s至%s", verifyBean.start, verifyBean.end));
                tv_number.setText(StringHandler.format("x %s", verifyBean.number));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            return verifyBean;
        }
    }

    class EntityHolder extends Holder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_describe)
        TextView tv_describe;

        public EntityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VerifyBean update(Collection<VerifyBean> data, int position) {
            VerifyBean verifyBean = super.update(data, position);
            try {
                // If loading throws, the description below is skipped and keeps the text from the
                // view's previous record.
                ImageHelper.imageLoader(mContext, iv_image, verifyBean.image, 3,
                        R.mipmap.default_image);
                tv_describe.setText(verifyBean.describe);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            return verifyBean;
        }
    }

    class CardHolder extends Holder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_total)
        TextView tv_total;

        public CardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VerifyBean update(Collection<VerifyBean> data, int position) {
            VerifyBean verifyBean = super.update(data, position);
            try {
                // Remaining count is total minus use: total 10 and use 3 shows 7, enlarged by
                // build. A negative result has only its digits styled, since the pattern has no
                // minus sign.
                tv_time.setText(build(StringHandler.format("剩余%s次", verifyBean.total - verifyBean.use)));
                tv_name.setText(verifyBean.name);
                tv_date.setText(StringHandler.format("%s至%s", verifyBean.start, verifyBean.end));
                tv_total.setText(StringHandler.format("总计:%s次", verifyBean.total));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            return verifyBean;
        }
    }

    class Holder extends com.pribevia.work.merchant.override.recycler.Holder<VerifyBean> {

        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_flag)
        TextView tv_flag;
        @BindView(R.id.iv_state)
        ImageView iv_state;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public VerifyBean update(Collection<VerifyBean> data, int position) {
            // This lookup is outside the try, so a non-List collection or a bad position throws to
            // the caller instead of being logged.
            VerifyBean verifyBean = ((List<VerifyBean>) data).get(position);
            try {
                int defaultResId;
                // Type 0 picks icon_state_1, type 1 icon_state_2, and every other type, coupons
                // included, icon_state_3.
                if (verifyBean.type == 0) {
                    defaultResId = R.mipmap.icon_state_1;
                } else if (1 == verifyBean.type) {
                    defaultResId = R.mipmap.icon_state_2;
                } else {
                    defaultResId = R.mipmap.icon_state_3;
                }
                tv_flag.setText(verifyBean.flag);
                tv_title.setText(verifyBean.title);
                iv_state.setImageResource(defaultResId);
                // The container is selected only when state is 0. The state value is also passed
                // to ViewHelper to set the icon's visibility.
                item_container.setSelected(verifyBean.state == 0);
                ViewHelper.setVisibility(iv_state, verifyBean.state);
                ViewHelper.setVisibility(tv_flag, verifyBean.flag);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            return verifyBean;
        }
    }
}
