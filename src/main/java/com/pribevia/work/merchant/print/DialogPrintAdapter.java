/*
 * Lists selectable options from maps with name, id and flag keys, and marks the row whose id
 * equals the order string passed in. The constructor stores the caller's list and fills orderMap
 * before any bind. Each bind reads orderMap to choose between the selected mark and the empty
 * circle. Clicking a row whose flag is 0 makes it the only selected row, reports it to the
 * listener and redraws every row.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogPrintAdapter extends RecyclerView.Adapter<DialogPrintAdapter.DialogPrintHolder> {

    List<Map<String, String>> mData = new ArrayList<>();
    String order = "";
    /**
     * Keys are the positions of selected rows. Only key presence is read, and each value just
     * repeats its key.
     */
    Map<Integer, Integer> orderMap = new HashMap<>();

    public DialogPrintAdapter(List<Map<String, String>> data, String order) {
        this.mData = data;
        this.order = order;
        initData();
    }

    /**
     * 标记与当前选中 id 相同的条目
     */
    private void initData() {

        // An empty order selects nothing. Otherwise every row whose id matches is marked, so
        // duplicate ids mark several rows.
        if (!"".equals(order)){

            for (int i = 0; i < mData.size(); i++) {
                if (order.equals(mData.get(i).get("id"))){
                    orderMap.put(i,i);
                }

            }
        }
    }

    @Override
    public DialogPrintHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_setting, parent, false);

        return new DialogPrintHolder(view);
    }

    @Override
    public void onBindViewHolder(final DialogPrintHolder holder, final int position) {

        // Flag 0 hides the icon, and any other value, including a missing key, shows it. The same
        // flag 0 decides whether the row reacts to clicks.
        if ("0".equals(mData.get(position).get("flag"))){
            holder.ivIcon.setVisibility(View.GONE);
        }else{
            holder.ivIcon.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(mData.get(position).get("name"));
        if (orderMap.containsKey(position)) {
            holder.ivChose.setImageResource(R.mipmap.selected_circle);
        }else{
            holder.ivChose.setImageResource(R.drawable.shape_circle);
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag check and the new selection use the position captured at bind time.
                    // The callback instead gets the layout position read at click time.
                    if ("0".equals(mData.get(position).get("flag"))) {
                        orderMap.clear();
                        orderMap.put(position,position);
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onOrderClick(holder.itemView, position);
                        // A full refresh is needed because the previously selected row, wherever
                        // it is, must lose its mark.
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class DialogPrintHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_print_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_print_name_tv)
        TextView tvName;
        @BindView(R.id.item_print_iv_chose)
        ImageView ivChose;

        public DialogPrintHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void onOrderClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
