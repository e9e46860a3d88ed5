/*
 * Displays each TableBean as a row showing its table number and up to two card numbers, with edit
 * and delete actions handled by the holder. update writes fixed labels and the bean's values into
 * the text views. It then hides each card's container when that card number is empty, so a table
 * with one card shows a single card line.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TableBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderManageAdapter extends Adapter<OrderManageAdapter.OrderManageHolder, TableBean> {
    public OrderManageAdapter(Context context, Collection<TableBean> collection) {
        super(context, collection);
    }

    @Override
    public OrderManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup v, int vType) {
        return new OrderManageHolder(inflater.inflate(R.layout.item_order_manage, v, false));
    }

    class OrderManageHolder extends Holder<TableBean> {
        AppCompatTextView tv_order;
        AppCompatTextView tv_order_name;
        View view_line_one;
        View one_container;
        AppCompatTextView tv_one;
        AppCompatTextView tv_one_name;
        View two_container;
        AppCompatTextView tv_two;
        AppCompatTextView tv_two_name;
        View view_line_two;
        AppCompatTextView tv_delete;
        AppCompatTextView tv_edit;
        View view_line_three;

        public OrderManageHolder(View itemView) {
            super(itemView);
            // Both action views send their clicks to the holder; they are used straight after
            // super, so binding must be complete by then.
            tv_delete.setOnClickListener(this);
            tv_edit.setOnClickListener(this);
        }

        @Override
        public TableBean update(Collection<TableBean> collection, int position) {
            final TableBean bean = ((List<TableBean>) collection).get(position);
            tv_order.setText("桌号");
            tv_order_name.setText(bean.tableNo);
            tv_one.setText("点单牌1");
            tv_one_name.setText(bean.cardNo1);
            tv_two.setText("点单牌2");
            tv_two_name.setText(bean.cardNo2);
            // Visibility is set on every update, not only when hiding, because a recycled row may
            // carry a hidden container from an earlier table: a cardNo1 of "A7" shows the first
            // line, and a cardNo1 that StringHandler.isEmpty treats as empty hides it.
            one_container.setVisibility(StringHandler.isEmpty(bean.cardNo1) ? View.GONE : View.VISIBLE);
            two_container.setVisibility(StringHandler.isEmpty(bean.cardNo2) ? View.GONE : View.VISIBLE);
            return bean;
        }
    }
}
