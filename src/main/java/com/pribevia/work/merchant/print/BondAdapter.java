/*
 * Shows printer entries in a RecyclerView, one row per PrintData.PrintInfo. Each row gets a label
 * built from the name and id, a connection text, an icon chosen by type and an optional click
 * callback. The caller's list is kept by reference and read on every bind and count, so changes to
 * it show once the adapter is notified. Set the click listener before rows bind: handlers are
 * attached only during binding, and only when a listener already exists.
 */
package com.pribevia.work.merchant.print;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.List;

public class BondAdapter extends RecyclerView.Adapter<BondAdapter.ViewHolder> {

    List<PrintData.PrintInfo> mData = new ArrayList<>();

    public BondAdapter(List<PrintData.PrintInfo> data) {
        this.mData = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bond_ry, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PrintData.PrintInfo bean = mData.get(position);

        // For example, name P1 and id 7 give the label P1(7); build covers the empty and failing
        // cases.
        holder.tvName.setText(build(bean.printer_name, bean.id));

        // Only the exact string 1 counts as connected. Null or any other value shows the
        // not-connected text.
        if ("1".equals(mData.get(position).getIs_print())){
            holder.tvConn.setText("已连接");
        }else{
            holder.tvConn.setText("未连接");
        }

        if ("1".equals(mData.get(position).getType())){
            holder.ivIcon.setImageResource(R.mipmap.print_blue);
        }else{
            holder.ivIcon.setImageResource(R.mipmap.print_wifi);
        }


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // A recycled row keeps this handler, so it reads the row's layout position at click
            // time rather than the position bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bond_name_tv)
        TextView tvName;
        @BindView(R.id.item_bond_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_bond_conn_tv)
        TextView tvConn;
        @BindView(R.id.item_bond_setting_iv)
        ImageView ivSetting;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Returns name(id) when both values pass StringHandler.isEmpty after defVal, and the name
     * alone when only the id is empty. An empty name gives Unknown. Any throwable is logged and
     * Unknown is returned, because eq is assigned only as the last step of each branch.
     */
    private String build(String name, String id) {

        String eq = "Unknown";

        try {

            name = StringHandler.defVal(name);

            if (!StringHandler.isEmpty(name)) {

                id = StringHandler.defVal(id);

                if (!StringHandler.isEmpty(id)) {
                    eq = String.format("%s(%s)", name, id);
                } else {
                    eq = name;
                }
            }

        } catch (Throwable e) {

            Log.e(e);
        }

        return eq;
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
