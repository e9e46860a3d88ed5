/*
 * Shows a list of printers as RecyclerView rows and tracks which rows are ticked. The selection
 * lives in printMap, keyed by list position with the position repeated as the value.
 * onBindViewHolder draws the tick from that map, and a row click toggles the entry, redraws all
 * rows and hands the live map to the listener. Callers can also edit the map through put, remove
 * and clear, or read it with cache.
 */
package com.pribevia.work.merchant.print.present;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.NewPrintList;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印机选择
 */
public class DialogPrintChooseAdapter extends RecyclerView.Adapter<DialogPrintChooseAdapter.DialogPrintHolder> {

    private final List<NewPrintList.ListBean> printList;
    /**
     * Entries are row indexes, not printer objects; the map {0=0, 2=2} means the first and third
     * rows are ticked.
     */
    private final Map<Integer, Integer> printMap = new HashMap<>();//打印缓存
    private OnItemClickListener mOnItemClickListener;

    public DialogPrintChooseAdapter(List<NewPrintList.ListBean> printList) {
        this.printList = printList;
    }

    private void initData() {
        if (printList.size() > 0) {
            for (int i = 0; i < printList.size(); i++) {
                printMap.put(i, i);
            }
        }
    }

    @NonNull
    @Override
    public DialogPrintHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_setting, parent, false);
        return new DialogPrintHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogPrintHolder holder, final int position) {
        // A printer_sn of exactly "1" picks the print_blue icon; any other value, including null,
        // picks print_wifi.
        if ("1".equals(printList.get(position).getPrinter_sn())) {
            holder.ivIcon.setImageResource(R.mipmap.print_blue);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.print_wifi);
        }
        holder.tvName.setText(printList.get(position).getPrinter_title());
        if (printMap.containsKey(position)) {
            holder.ivChose.setImageResource(R.mipmap.item_manager_y);
        } else {
            holder.ivChose.setImageResource(R.mipmap.item_manager_n);
        }
        // The click handler is attached only if a listener was set before this row was bound;
        // setting one later affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            final View itemView = holder.itemView;
            // The lambda keeps the position from bind time. Clicking row 1 with the map {0=0}
            // gives {0=0, 1=1}, and clicking it again returns the map to {0=0}.
            itemView.setOnClickListener(v -> {
                try {
                    if (printMap.containsKey(position)) {
                        printMap.remove(position);
                    } else {
                        printMap.put(position, position);
                    }
                    // Asks the RecyclerView to rebind every row so the ticks follow the changed
                    // map.
                    notifyDataSetChanged();
                    // The listener gets the adapter's own map, so any change it makes there alters
                    // the selection.
                    mOnItemClickListener.onPrintClick(itemView, printMap);
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return printList.size();
    }

    /**
     * 打印缓存
     */
    public Map<Integer, Integer> cache() {
        // Returns the live map, not a copy.
        return printMap;
    }

    /**
     * put, remove and clear change the selection without notifying the RecyclerView, so the caller
     * must refresh the list to show it; each returns this for chaining.
     */
    public DialogPrintChooseAdapter put(int position) {
        try {
            printMap.put(position, position);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public DialogPrintChooseAdapter remove(int position) {
        try {
            printMap.remove(position);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * 清空打印缓存
     */
    public DialogPrintChooseAdapter clear() {
        try {
            printMap.clear();
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    class DialogPrintHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_print_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_print_name_tv)
        TextView tvName;
        @BindView(R.id.item_print_iv_chose)
        ImageView ivChose;

        public DialogPrintHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onPrintClick(View itemView, Map<Integer, Integer> printMap);
    }

}
