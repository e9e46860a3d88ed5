/*
 * Shows withdrawal records in a RecyclerView, one item_money_ry row each, with the status, amount
 * and time. The constructor keeps the list it is given rather than copying it, so the owner
 * changes that list and calls notifyDataSetChanged to refresh the rows. Taps and long presses
 * reach OnItemClickListener with the row's current layout position. A listener must be set before
 * rows are bound for those rows to respond.
 */
package com.pribevia.work.merchant.money;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.MoneyResult;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ViewHolder> {

    Context context;

    /**
     * The constructor replaces this with the caller's list, and that list's size is the item
     * count.
     */
    List<MoneyResult.Crash> data = new ArrayList<>();

    public MoneyAdapter(Context context, List<MoneyResult.Crash> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MoneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_ry, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MoneyAdapter.ViewHolder holder, int position) {
        // Rows whose is_success is "2" use red text. Every other value, null included, resets to
        // dark text, which is needed because a recycled holder keeps the colour of its previous
        // row.
        if ("2".equals(data.get(position).getIs_success())){
            holder.tvCrash.setTextColor(Color.parseColor("#FF332E"));
            holder.ivMoney.setTextColor(Color.parseColor("#FF332E"));
            holder.tvMoney.setTextColor(Color.parseColor("#FF332E"));
        }else {
            holder.tvCrash.setTextColor(Color.parseColor("#232323"));
            holder.ivMoney.setTextColor(Color.parseColor("#232323"));
            holder.tvMoney.setTextColor(Color.parseColor("#232323"));
        }
        holder.tvCrash.setText(data.get(position).getStatus());
        holder.tvMoney.setText(data.get(position).getMoney());
        holder.tvDate.setText(data.get(position).getInput_time());
        // Handlers are attached only if a listener exists at bind time. Rows bound earlier get no
        // handlers until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows the row if items have moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }

            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so a normal click can
                    // still be delivered when the press ends.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the four text views of a row so that binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCrash;
        public TextView tvMoney;
        public TextView ivMoney;
        public TextView tvDate;


        public ViewHolder(View view) {
            super(view);

            tvCrash = (TextView) view.findViewById(R.id.item_money_tv_crash);
            tvMoney = (TextView) view.findViewById(R.id.item_money_tv_money);
            ivMoney = (TextView) view.findViewById(R.id.item_money_iv_money);
            tvDate = (TextView) view.findViewById(R.id.item_money_tv_date);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }


}
