/*
 * Shows a list of HotGoodsBean rows with name, online status, image, a styled price line and
 * order, use and view counts. update reads the bean at the given position, fills the views, and
 * writes a "0.00" default back into the bean for each missing price. buildPrice turns the
 * formatted price string into spans: the sale price is bold and red, and the rest is struck
 * through and grey. buildEffect colors the text after a separator, and buildDrawable makes an
 * outlined, transparent rounded rectangle. setFrom stores a string in mFrom.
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
import com.pribevia.work.merchant.override.api.bean.origin.HotGoodsBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillHotBuyAdapter extends Adapter<BillHotBuyAdapter.BillHotHolder, HotGoodsBean>
{
    private String mFrom;

    public BillHotBuyAdapter(Context context, Collection<HotGoodsBean> collection)
    {
        super(context, collection);
    }

    @Override
    public BillHotHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        return new BillHotHolder(inflater.inflate(R.layout.item_bill_hot_buy, parent, false));
    }

    public void setFrom(String from)
    {
        mFrom = from;
    }

    /**
     * Returns an empty builder when either argument is empty. Otherwise it colors the text after
     * the first ':', '|' or '：' up to the end of that line. For "Effect: fast", the match starts
     * at index 6, so indices 7 to 12 (" fast") take the color. An invalid colorString makes
     * Color.parseColor throw; that is logged, and the text is returned without a span.
     */
    private Spannable buildEffect(String value, String colorString)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        try
        {
            if (!StringHandler.isEmpty(value) && !StringHandler.isEmpty(colorString))
            {
                builder.append(value);
                Matcher lines = Pattern.compile("[:|：].*").matcher(builder);
                if (lines.find())
                {
                    int startIndex = lines.start();
                    int stopIndex = lines.end();
                    int color = Color.parseColor(colorString);

                    builder.setSpan(new ForegroundColorSpan(color), startIndex + 1, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        catch (Throwable e)
        {
            Log.e(e.toString());
        }

        return builder;
    }

    /**
     * After removing ".00", front finds "¥" followed by digits and after finds the first run of
     * digits followed by a space, searched from the start. For "抢购价 ¥12.00  原价：20.00", the text
     * becomes "抢购价 ¥12  原价：20". front covers indices 4–7, and after ends at 8. Indices 4–8 are
     * bold and red, "12" is 1.5 times larger, and indices 8 to the end are grey and struck
     * through. If either pattern is missing, the text is returned plain.
     */
    private Spannable buildPrice(String value)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        try
        {
            if (!StringHandler.isEmpty(value))
            {
                builder.append(value.replaceAll("\\.00", ""));

                Matcher front = Pattern.compile("¥\\d+").matcher(builder);
                Matcher after = Pattern.compile("\\d+ ").matcher(builder);

                if (front.find() && after.find())
                {
                    int startIndex = front.start();
                    int stopIndex = front.end();

                    builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, after.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), startIndex, after.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(1.5f), startIndex + 1, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    String colorString = "#999999";
                    int color = Color.parseColor(colorString);

                    builder.setSpan(new StrikethroughSpan(), after.end(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(color), after.end(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        catch (Throwable e)
        {
            Log.e(e.toString());
        }

        return builder;
    }

    /**
     * Colors that are missing fall back to "#FFFFFF" through StringHandler.defVal. The result is a
     * 1dp stroke in that color, 3dp corners and a transparent fill. An unparsable color makes
     * Color.parseColor throw out of this method.
     */
    private GradientDrawable buildDrawable(String color)
    {
        color = StringHandler.defVal(color, "#FFFFFF");

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke((int) ResourcesHelper.getDimension(R.dimen.dp_1), Color.parseColor(color));
        drawable.setCornerRadius(ResourcesHelper.getDimension(R.dimen.dp_3));
        drawable.setColor(Color.TRANSPARENT);

        return drawable;
    }

    class BillHotHolder extends Holder<HotGoodsBean>
    {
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

        public BillHotHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public HotGoodsBean update(Collection<HotGoodsBean> data, int position)
        {
            HotGoodsBean itemBean = ((List<HotGoodsBean>) data).get(position);
            tv_name.setText(itemBean.proname);
            tv_status.setText(itemBean.state);
            // The status text and view_status share one selected state, true only when on_line is
            // 1, so their selectors switch together.
            tv_status.setSelected(1 == itemBean.on_line);
            view_status.setSelected(tv_status.isSelected());
            ImageHelper.imageLoader(BillHotBuyAdapter.this.mContext, iv_image, itemBean.propicpath, 10, R.mipmap.default_image);

            // The defaults are written into the bean itself, so later reads of these fields also
            // see "0.00".
            itemBean.prounitprice = StringHandler.defVal(itemBean.prounitprice, "0.00");
            itemBean.market_price = StringHandler.defVal(itemBean.market_price, "0.00");

            // The space after the sale price in this pattern is what buildPrice's "\d+ " search
            // relies on to end the red part and start the struck-through part.
            String was = "抢购价 ¥%s  原价：%s";
            tv_price.setText(buildPrice(StringHandler.format(was, itemBean.prounitprice, itemBean.market_price)));

            String number = "订单数：%s    |    使用数：%s    |    浏览数：%s";
            tv_number.setText(StringHandler.format(number, itemBean.num, itemBean.use_num, itemBean.click_num));

            return itemBean;
        }
    }
}
