package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.bean.Crash;

import java.util.List;

/**
 * Balance list of CrashNewActivity: row type 1 is the balance header (back, withdraw, date search,
 * received and pending bills), type 2 the title of the bill list, other rows one month each.
 */
public class CrashNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Crash.InfoBean> list;
    private String money, all, inBill, outBill;
    private OnItemClickListener listener;

    public CrashNewAdapter(Context context, List<Crash.InfoBean> list, String money, String all, String inBill, String outBill) {
        this.context = context;
        this.list = list;
        setMoney(money, all, inBill, outBill);
    }

    public void setMoney(String money, String all, String inBill, String outBill) {
        this.money = money;
        this.all = all;
        this.inBill = inBill;
        this.outBill = outBill;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        layout.removeAllViews();
        switch (getItemViewType(position)) {
            case 1:
                add(layout, "返回", v -> listener.onBack());
                add(layout, "可提现余额 " + money, null);
                add(layout, "累计收入 " + all, null);
                add(layout, "提现", v -> listener.onCrash());
                add(layout, "按日期查询", v -> listener.onData());
                add(layout, "已入账 " + inBill, v -> listener.onInBill());
                add(layout, "待入账 " + outBill, v -> listener.onOutBill());
                break;
            case 2:
                add(layout, "账单明细", null);
                break;
            default:
                add(layout, list.get(position).getMonth(), v -> listener.onItemClick(v, holder.getAdapterPosition()));
                layout.setOnLongClickListener(v -> {
                    listener.onItemLongClick(v, holder.getAdapterPosition());
                    return true;
                });
                break;
        }
    }

    private void add(LinearLayout layout, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(30, 20, 30, 20);
        if (null != click) {
            view.setOnClickListener(v -> {
                if (null != listener) {
                    click.onClick(v);
                }
            });
        }
        layout.addView(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        void onBack();

        void onCrash();

        void onData();

        void onInBill();

        void onOutBill();
    }
}
