package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.bean.Crash;

import java.util.List;

/**
 * Month rows of the old balance screen (CrashActivity); a click opens that month's bill.
 */
public class CrashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Crash.InfoBean> list;
    private OnItemClickListener listener;

    public CrashAdapter(Context context, List<Crash.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(30, 20, 30, 20);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getMonth());
        holder.itemView.setOnClickListener(v -> {
            if (null != listener) listener.onItemClick(v, holder.getLayoutPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (null != listener) listener.onItemLongClick(v, holder.getLayoutPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
