/*
 * Shows one row per month group of CrashDetail: a month label above a nested list of that group's
 * details, which OrderDetailCrashAdapter fills. getItemViewType always returns DATE, so every row
 * is a DateViewHolder. The activity passes its own crashDetail list, so groups it appends show up
 * after notifyDataSetChanged without building a new adapter.
 */
package com.pribevia.work.merchant.money;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.CrashDetail;
import com.pribevia.work.merchant.utils.MyFooterItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    /**
     * View type codes for getItemViewType; only DATE is ever returned.
     */
    public final int DATE = 0;
    public final int INFO = 1;
    List<CrashDetail> datas = new ArrayList<>();
    List<CrashDetail.Detail> infos = new ArrayList<>();
    String date;
    /**
     * datas is kept by reference, which lets the activity grow the list in place.
     */
    public OrderDetailAdapter(Context context, List<CrashDetail> datas, String date) {
        this.context = context;
        this.datas = datas;
        this.date = date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any type other than DATE, but getItemViewType never returns another type.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType==DATE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_date, parent, false);
            viewHolder = new DateViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type==DATE){
            DateViewHolder viewHolder = (DateViewHolder)holder;
            viewHolder.tvDate.setText(datas.get(position).getMonth());
            // Added once per holder; rebinds of a recycled holder reuse it.
            if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                viewHolder.recyclerView.addItemDecoration(new MyFooterItemDecoration(context,1));
            }
            // A new layout manager and adapter are set on every bind, so a recycled holder shows
            // the new group's details instead of the old ones.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<CrashDetail.Detail> detail = datas.get(position).getInfo();
            viewHolder.recyclerView.setAdapter(new OrderDetailCrashAdapter(context,detail));
        }

    }

    @Override
    public int getItemCount() {
        // Counts month groups, not single details; those are counted by each nested adapter.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DATE;
    }
    class DateViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate;
        RecyclerView recyclerView;
        public DateViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.item_order_detail_date);
            recyclerView = itemView.findViewById(R.id.item_order_detail_ry);

        }
    }
    /**
     * Holds the views of a single detail row, looked up once by id when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvCrash;
        public TextView tvMoney;
        public TextView tvModel;
        public TextView tvDate;
        public TextView tvCrashDate;
        public LinearLayout llCrashDate;
        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.item_ry_icon);
            tvCrash = itemView.findViewById(R.id.item_ry_tv_crash);
            tvMoney = itemView.findViewById(R.id.item_ry_tv_money);
            tvModel = itemView.findViewById(R.id.item_ry_tv_model);
            tvDate = itemView.findViewById(R.id.item_ry_tv_date);
            tvCrashDate = itemView.findViewById(R.id.item_ry_tv_crash_date);
            llCrashDate = itemView.findViewById(R.id.item_ry_crash_date_ll);
        }
    }
}
