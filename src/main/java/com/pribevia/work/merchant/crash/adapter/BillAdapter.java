package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Bill;

import java.util.List;

/**
 * The day's entries of BillActivity, one row each in the money lists' row: status, amount and time.
 */
public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Bill.InfoBean> list;

    public BillAdapter(Context context, List<Bill.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_money_ry, parent, false);
        view.findViewById(R.id.item_money_tv_model).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bill.InfoBean entry = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_money_tv_crash)).setText(entry.getStatus());
        ((TextView) holder.itemView.findViewById(R.id.item_money_tv_money)).setText(entry.getMoney());
        ((TextView) holder.itemView.findViewById(R.id.item_money_tv_date)).setText(entry.getInput_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
