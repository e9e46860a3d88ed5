/*
 * Binds a list of CrashDetail.Detail records into RecyclerView rows inflated from
 * item_order_detail_ry. onCreateViewHolder inflates a row, and the ViewHolder looks up its seven
 * views once. onBindViewHolder then fills those views from the record at the given position. It
 * picks an icon from the type code and shows or hides the date row from the is_tx flag. Rows get
 * click handlers only if they are bound after setOnItemClickListener has been called, and each
 * handler reports the row's current layout position.
 */
package com.pribevia.work.merchant.money;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.CrashDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：订单提现详情 adapter
 */
public class OrderDetailCrashAdapter extends RecyclerView.Adapter<OrderDetailCrashAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty default with the caller's own list, so later changes to
     * that list appear once the adapter is notified.
     */
    List<CrashDetail.Detail> info = new ArrayList<>();

    public OrderDetailCrashAdapter(Context context, List<CrashDetail.Detail> info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_ry, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the four type codes below set an icon; any other type, or null, leaves ivIcon
        // unchanged.
        String type = info.get(position).getType();

        if ("18".equals(type)) {
            holder.ivIcon.setImageResource(R.mipmap.order_scan);
        }
        if ("4".equals(type)) {
            holder.ivIcon.setImageResource(R.mipmap.order_buy);
        }
        if ("1".equals(type)) {
            holder.ivIcon.setImageResource(R.mipmap.order_team);
        }
        if ("12".equals(type)) {
            holder.ivIcon.setImageResource(R.mipmap.order_car);
        }
        // An is_tx of exactly "0" hides the date row; any other value, null included, shows it and
        // fills it with tx_time.
        if ("0".equals(info.get(position).getIs_tx())) {
            holder.llCrashDate.setVisibility(View.GONE);
        } else {
            holder.llCrashDate.setVisibility(View.VISIBLE);
            holder.tvCrashDate.setText(info.get(position).getTx_time());
        }
        holder.tvCrash.setText(info.get(position).getLeixing());
        holder.tvDate.setText(info.get(position).getCj_time());
        holder.tvModel.setText(info.get(position).getTx());
        holder.tvMoney.setText(info.get(position).getPrice());
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after rows move without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire afterwards.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCrash;
        public TextView tvMoney;
        public TextView tvModel;
        public TextView tvDate;
        public TextView tvCrashDate;
        public ImageView ivIcon;
        public LinearLayout llCrashDate;

        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.item_ry_icon);
            tvCrash = view.findViewById(R.id.item_ry_tv_crash);
            tvMoney = view.findViewById(R.id.item_ry_tv_money);
            tvModel = view.findViewById(R.id.item_ry_tv_model);
            tvDate = view.findViewById(R.id.item_ry_tv_date);
            tvCrashDate = view.findViewById(R.id.item_ry_tv_crash_date);
            llCrashDate = view.findViewById(R.id.item_ry_crash_date_ll);
        }
    }

    /**
     * 需要对外暴露的公共方法,注册监听事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // This only affects rows bound after the call; rows already on screen get handlers when
        // they are rebound.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 声明点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * This stays null until it is set, and onBindViewHolder skips wiring clicks while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
}
