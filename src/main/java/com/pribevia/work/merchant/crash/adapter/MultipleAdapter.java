/*
 * Shows the products of an order, choosing the row layout from the order status. setType maps the
 * statuses "5", "48", "49" and "50" to view type 1 and every other status to type 0. All rows
 * share that one type, which picks the layout in onCreateHolder and the price layout in update, so
 * setType should run before rows are created. update formats both prices with a yen sign, strikes
 * through the original price, and prefixes the quantity with "x".
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.NewOrder;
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

public class MultipleAdapter extends Adapter<MultipleAdapter.MultipleHolder, NewOrder.InfoBeanX.InfoBean> {

    public MultipleAdapter(Context context, Collection<NewOrder.InfoBeanX.InfoBean> arrayList) {
        super(context, arrayList);
    }

    /**
     * Either 0 or 1; stays 0 until setType is called.
     */
    private int mType;

    public MultipleAdapter setType(String order_status) {

        try {
            // A null status is simply not found in the list, so it yields type 0.
            if (!Arrays.asList("5", "48", "49", "50").contains(order_status)) {
                mType = 0;

            } else {
                mType = 1;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Returns the adapter so setType can be chained right after construction.
        return this;
    }


    public int getType() {
        return mType;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            return mType;
        } catch (Throwable e) {
            Log.e(e);
            return super.getItemViewType(position);
        }
    }

    @Override
    public MultipleHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        @LayoutRes
        int layoutResID = R.layout.item_order_multiple_product;

        // Every view type other than 1 falls back to the order-product layout.
        if (1 == viewType) {
            layoutResID = R.layout.item_product_multiple;
        }

        return new MultipleHolder(inflater.inflate(layoutResID, parent, false));
    }

    /**
     * Trims the value and swaps the full-width yen sign for the regular one; a string already
     * starting with the yen sign is kept, and one starting with a digit gets the sign in front.
     * Examples: " 12.5 " becomes "¥12.5", "￥8" becomes "¥8", and "abc" is left as it is. An empty
     * result is returned as is.
     */
    private <T> CharSequence build(T money) {
        String form = "";

        try {
            form = StringHandler.defVal(money).trim();

            if (StringHandler.isEmpty(form)) {
                return form;
            }
            form = form.replace("￥", "¥");

            if (form.startsWith("¥")) {
                return form;
            }
            // 数字开头
            Matcher matcher = Pattern.compile("^\\d+").matcher(form);

            if (matcher.find()) {
                form = StringHandler.format("%s%s", "¥", form);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return form;
    }

    /**
     * The x-check runs on the trimmed, lower-cased text, but the untrimmed value is what gets
     * formatted: 3 gives "x3", while "X2" stays "X2".
     */
    private <T> String buildNumber(T number) {
        return StringHandler.format(StringHandler.trim(number).toLowerCase().startsWith("x") ? "%s" : "x%s", number);
    }

    public class MultipleHolder extends Holder<NewOrder.InfoBeanX.InfoBean> {


        public MultipleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public NewOrder.InfoBeanX.InfoBean update(Collection<NewOrder.InfoBeanX.InfoBean> arrayList, int position) {
            // The collection is cast to List, so the adapter's data must be a List or this throws
            // ClassCastException.
            NewOrder.InfoBeanX.InfoBean model = ((List<NewOrder.InfoBeanX.InfoBean>) arrayList).get(position);

            ImageHelper.imageLoader(mContext, iv_image, model.pic, 3, R.mipmap.default_image);

            tv_title.setText(model.title);
            tv_pay_price.setText(build(model.pay_price));

            CharSequence price = build(model.price);

            tv_price.setText(price);

            try {
                // Type 0 hands the visibility of the original price to ViewHelper.setVisibility,
                // with the formatted price as input.
                if ( 1 != mType) {
                    ViewHelper.setVisibility(tv_price, price);

                } else {
                    // Type 1 keeps the view and sets its left margin to 0 when the price is empty
                    // and to dp_10 otherwise, so an empty price leaves no gap.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_price.getLayoutParams();
                    layoutParams.leftMargin = StringHandler.isEmpty(price) ? 0 : (int) ResourcesHelper.getDimension(R.dimen.dp_10);
                    tv_price.setLayoutParams(layoutParams);
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            // setFlags replaces the paint's whole flag set with the strike-through flag, and this
            // runs on every bind in both types.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_number.setText(buildNumber(model.num));

            return model;
        }

        /**
         * Package-visible so the ViewBinder can assign them by id when the holder is bound.
         */
        ImageView iv_image;
        TextView tv_title;
        TextView tv_pay_price;
        TextView tv_price;
        TextView tv_number;
    }
}
