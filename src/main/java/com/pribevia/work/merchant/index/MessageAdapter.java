/*
 * Lists bill records grouped by month. Each row shows the month label and a nested RecyclerView,
 * whose MessageDetailAdapter holds that month's details. A click on a nested item is looked up by
 * its position in that month's list. Its detail, order id and sodm are then passed to the listener
 * set on this adapter.
 */
package com.pribevia.work.merchant.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Message;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    List<Message> data = new ArrayList<>();
    Context context;

    public MessageAdapter(Context context, List<Message> data) {
        this.context = context;
        // The list is stored as given, not copied, so changes made by the caller appear here only
        // after the adapter is notified.
        this.data = data;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_ry, parent, false);
        return new MessageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        holder.tvTime.setText(data.get(position).getMonth());

        ViewHelper.setVisibility(holder.tvTime, data.get(position).getMonth());
        // A fresh layout manager and nested adapter are made on every bind, so a recycled holder
        // never shows the previous month's items.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final List<Message.Detail> info = data.get(position).getInfo();
        MessageDetailAdapter messageDetailAdapter = new MessageDetailAdapter(context, info);
        holder.recyclerView.setAdapter(messageDetailAdapter);
        // Here p is a position within the nested list, so it indexes info for this month, not the
        // outer data.
        messageDetailAdapter.setOnItemClickListener((view, p) -> {
            try {
                final Message.Detail detail = info.get(p);
                String order_id = detail.getOrder_id();
                String sodm = detail.getSodm();

                // When no outer listener is set, the click is still logged but goes nowhere.
                if (null != mOnItemClickListener) mOnItemClickListener.onItemClick(detail, order_id, sodm);
                Log.d(detail, order_id, sodm);
            } catch (Throwable e) {
                Log.e(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;

        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set by the screen that owns this adapter. The listener is read when a click happens, not
     * when a row is bound.
     */
    private OnItemClickListener<Message.Detail> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<Message.Detail> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener<T> {

        void onItemClick(T data, String orderId, String sodm);
    }

}
