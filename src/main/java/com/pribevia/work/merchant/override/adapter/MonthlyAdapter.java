/*
 * Shows monthly customer statistics rows on the project's Adapter and Holder base classes.
 * onCreateHolder inflates item_monthly, and the base class calls update with the data collection
 * and a position to fill a holder. MonthlyHolder's fields are package-visible so its ViewBinder
 * can assign them, and they are null until that binding has run.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MonthlyBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class MonthlyAdapter extends Adapter<MonthlyAdapter.MonthlyHolder, MonthlyBean> {

    public MonthlyAdapter(Context context, Collection<MonthlyBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MonthlyHolder onCreateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses parent only for layout params; the RecyclerView
        // attaches the row itself.
        return new MonthlyHolder(inflater.inflate(R.layout.item_monthly, parent, false));
    }

    class MonthlyHolder extends Holder<MonthlyBean> {
        View item_container;
        TextView tv_flag;
        TextView tv_name;
        View top_container;
        View view_line;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;

        public MonthlyHolder(View convertView) {
            super(convertView);
        }

        @Override
        public MonthlyBean update(final Collection<MonthlyBean> data, final int position) {
            // The collection is cast to List to index it, so the base class must hand in a List;
            // any other Collection throws here.
            final MonthlyBean monthlyBean = ((List<MonthlyBean>) data).get(position);
            tv_flag.setText(monthlyBean.flag);
            tv_name.setText(StringHandler.formatPhone(monthlyBean.name));
            // Each number is put into a fixed Chinese label by StringHandler.format; the name goes
            // through StringHandler.formatPhone first.
            tv_one.setText(StringHandler.format("消费次数：%s次", monthlyBean.time));
            tv_two.setText(StringHandler.format("消费总金额：%s元", monthlyBean.total));
            tv_three.setText(StringHandler.format("收益佣金：%s元", monthlyBean.money));
            // This runs after setText because the flag's visibility is decided from the text it
            // now shows.
            ViewHelper.setVisibility(tv_flag, tv_flag.getText());
            return monthlyBean;
        }
    }
}
