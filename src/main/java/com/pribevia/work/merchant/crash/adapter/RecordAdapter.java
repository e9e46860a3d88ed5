/*
 * Shows one row per Recorded.InfoBean with its status, money and input time, and greys the row's
 * text when is_success is "2". Each ViewHolder looks up its five text views by id once, and
 * onBindViewHolder fills them on every bind. An optional OnItemClickListener, set through
 * setOnItemClickListener, receives click and long-click events along with the row's current layout
 * position.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Recorded;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {


    /**
     * The constructor replaces this empty initial list with its argument, which is kept by
     * reference rather than copied.
     */
    public List<Recorded.InfoBean> data = new ArrayList<>();
    public Context context;

    public RecordAdapter(Context context, List<Recorded.InfoBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_money_ry1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // tvModel is hidden on every bind, so the layout's model text never appears in this list.
        holder.tvModel.setVisibility(View.GONE);
        // Both branches set all four colours, so a recycled row never keeps the previous record's
        // colours. Any is_success other than "2", including null, gets the normal colours.
        if ("2".equals(data.get(position).getIs_success())) {
            holder.tvCrash.setTextColor(Color.parseColor("#BBBBBB"));
            holder.ivMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvDate.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            holder.tvCrash.setTextColor(Color.parseColor("#656565"));
            holder.ivMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvDate.setTextColor(Color.parseColor("#989898"));
        }
        holder.tvCrash.setText(data.get(position).getStatus());
        holder.tvMoney.setText(data.get(position).getMoney());
        holder.tvDate.setText(data.get(position).getInput_time());
        // Listeners are attached only if a listener is already set when the row is bound. Setting
        // one later affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time rather than using the captured
                    // position, so the row's current place is reported even after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling can still follow.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCrash;
        public TextView ivMoney;
        public TextView tvMoney;
        public TextView tvModel;
        public TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCrash = (TextView) itemView.findViewById(R.id.item_money_tv_crash);
            tvMoney = (TextView) itemView.findViewById(R.id.item_money_tv_money);
            ivMoney = (TextView) itemView.findViewById(R.id.item_money_iv_money);
            tvModel = (TextView) itemView.findViewById(R.id.item_money_tv_model);
            tvDate = (TextView) itemView.findViewById(R.id.item_money_tv_date);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
