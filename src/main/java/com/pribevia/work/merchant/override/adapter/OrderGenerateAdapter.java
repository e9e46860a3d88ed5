/*
 * Lists the card numbers attached to one table and labels each one as card 1 or card 2. The
 * adapter keeps the TableBean it was built with, and each holder's update compares its string
 * against that bean's cardNo1 to pick the label.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TableBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderGenerateAdapter extends Adapter<OrderGenerateAdapter.OrderManageHolder, String> {
    private final TableBean mTableBean;

    public OrderGenerateAdapter(Context context, TableBean tableBean, Collection<String> collection) {
        super(context, collection);
        this.mTableBean = tableBean;
    }

    @Override
    public OrderManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup v, int vType) {
        return new OrderManageHolder(inflater.inflate(R.layout.item_order_generate, v, false));
    }

    class OrderManageHolder extends Holder<String> {
        AppCompatTextView tv_one;
        AppCompatTextView tv_one_name;
        AppCompatImageView iv_delete;

        public OrderManageHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks on the delete icon; iv_delete must be bound by the
            // time super returns.
            iv_delete.setOnClickListener(this);
        }

        @Override
        public String update(Collection<String> collection, int position) {
            final String bean = ((List<String>) collection).get(position);
            // Anything not equal to cardNo1 is labelled 2: with cardNo1 "A7", the entry "A7" shows
            // 点单牌1 and the entry "B3" shows 点单牌2. mTableBean must be non-null here.
            tv_one.setText(String.format("点单牌%s", StringHandler.equals(mTableBean.cardNo1, bean) ? 1 : 2));
            tv_one_name.setText(bean);
            return bean;
        }
    }
}
