/*
 * Lists bill increase records, one item_bill_increase row per bean, showing goods name, state
 * title, picture, price line, valid date and added count. The holder's update takes the bean at
 * its position and calls the enclosing adapter's buildPrice to style the price line. The holder
 * registers itself for clicks on iv_more.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillIncreaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillIncreaseAdapter extends Adapter<BillIncreaseAdapter.BillIncreaseHolder, BillIncreaseBean> {
    public BillIncreaseAdapter(Context context, Collection<BillIncreaseBean> data) {
        super(context, data);
    }

    @Override
    public BillIncreaseHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillIncreaseHolder(inflater.inflate(R.layout.item_bill_increase, parent, false));
    }

    /**
     * Returns the price text with the first "¥" followed by digits highlighted. From the ¥ to the
     * end of the text it is bold and red, and only the digits right after ¥ are 1.5 times larger.
     * For "售价 ¥128.50" the match spans indices 3 to 7, so bold red covers 3 to 10 and the larger
     * size covers "128" at 4 to 7.
     */
    private Spannable buildPrice(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // When StringHandler.isEmpty reports the price empty, the builder stays empty and is
            // returned unstyled.
            if (!StringHandler.isEmpty(price)) {
                builder.append(price);

                Pattern pattern = Pattern.compile("¥\\d+");
                Matcher matcher = pattern.matcher(builder);

                // Text without a ¥ directly followed by a digit is returned as plain, unstyled
                // text.
                if (matcher.find()) {
                    final int start = matcher.start();
                    final int end = matcher.end();

                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(0xffff0000), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // start + 1 skips the ¥ sign, so the larger size applies only to the integer
                    // digits, and decimals after the match keep normal size.
                    builder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable throwable) {
            // Any failure is logged, and the builder is returned with whatever text and spans it
            // had so far, so the row still shows text.
            Log.e(throwable.toString());
        }
        return builder;
    }

    class BillIncreaseHolder extends Holder<BillIncreaseBean> {
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.iv_more)
        AppCompatImageView iv_more;
        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_price)
        AppCompatTextView tv_price;
        @BindView(R.id.tv_time)
        AppCompatTextView tv_time;
        @BindView(R.id.tv_number)
        AppCompatTextView tv_number;

        public BillIncreaseHolder(View itemView) {
            super(itemView);
            iv_more.setOnClickListener(this);
        }

        @Override
        public BillIncreaseBean update(Collection<BillIncreaseBean> data, int position) {
            // data must be a List for this cast to work; any other Collection throws
            // ClassCastException.
            BillIncreaseBean bean = ((List<BillIncreaseBean>) data).get(position);

            tv_name.setText(bean.goodsName);
            tv_status.setText(bean.stateTitle);
            // The status label is selected only when state equals 1; any other state clears the
            // selection, which matters when a row is reused for another bean.
            tv_status.setSelected(1 == bean.state);

            ImageHelper.imageLoader(mContext, iv_image, bean.goodsPic, 10, R.mipmap.default_image);

            // priceTitle and price are joined by the "%s %s" pattern before styling, so the ¥
            // match is searched in the combined text.
            tv_price.setText(BillIncreaseAdapter.this.buildPrice(StringHandler.format("%s %s", bean.priceTitle, bean.price)));
            tv_time.setText(bean.validDate);
            tv_number.setText(bean.addSum);

            return bean;
        }
    }
}
