/*
 * Shows a list of RangeItemBean entries as selectable name rows. The adapter inflates
 * item_order_delivery_range for each holder, and each holder's update reads the bean at its
 * position and copies its name and select flag onto one text view.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.RangeItemBean;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderDeliveryRangeAdapter extends Adapter<OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder, RangeItemBean> {
    public OrderDeliveryRangeAdapter(Context context, Collection<RangeItemBean> collection) {
        super(context, collection);
    }

    @Override
    public OrderDeliveryRangeHolder onCreateHolder(LayoutInflater inflater, ViewGroup v, int vType) {
        return new OrderDeliveryRangeHolder(inflater.inflate(R.layout.item_order_delivery_range, v, false));
    }

    class OrderDeliveryRangeHolder extends Holder<RangeItemBean> {
        AppCompatTextView tv_name;

        public OrderDeliveryRangeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public RangeItemBean update(Collection<RangeItemBean> collection, int position) {
            // The collection passed in must be a List or this cast fails; position indexes it
            // directly.
            RangeItemBean bean = ((List<RangeItemBean>) collection).get(position);
            // Any non-zero select value counts as chosen, so select 2 shows the selected state
            // just as 1 does.
            tv_name.setSelected(bean.select != 0);
            tv_name.setText(bean.name);
            return bean;
        }
    }
}
