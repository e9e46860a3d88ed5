/*
 * Shows store categories as selectable rows in a RecyclerView and reports taps to an
 * OnItemClickListener. The select map holds the selected positions, each keyed and valued by the
 * same position, and it starts with row 0 selected. onBindViewHolder reads the map to style each
 * row, and the click handler edits it and then redraws every row. The flag sets the rules: "big"
 * keeps at most one selection, and any other value allows several. A listener must be set before
 * rows are bound, because click handlers are attached only when it is non-null at bind time.
 */
package com.pribevia.work.merchant.storeMananger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypeAdapter extends RecyclerView.Adapter<StoreTypeAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    List<StoreType> result = new ArrayList<>();
    Map<Integer, Integer> select = new HashMap<>();//记录选择
    Map<Integer, Integer> empty = new HashMap<>();
    Context context;
    String flag;
    String role, manager;

    public StoreTypeAdapter(Context context, List<StoreType> result, String flag) {
        this.context = context;
        this.result = result;
        this.flag = flag;
        // Row 0 starts selected, so the first bind shows it highlighted before any tap.
        select.put(0, 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_ry, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String classname = result.get(position).getClassname();
        holder.tvName.setText(classname);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Big mode: tapping the selected row clears it and leaves nothing selected,
                    // while tapping another row replaces the selection, e.g. {0} then a tap on 3
                    // gives {3}.
                    if ("big".equals(flag)) {
                        //选择大类，只能选一个
                        if (select.containsKey(position)) {
                            select.remove(position);
                            Log.d("big->" + select.toString());
                        } else {
                            select.clear();
                            select.put(position, position);
                            Log.d("big->" + select.toString());
                        }
                        // The listener gets the holder's current layout position, while the map is
                        // keyed by the position captured when this row was bound.
                        int realPosition = holder.getLayoutPosition();
                        Log.d("position->" + realPosition);
                        mOnItemClickListener.onItemClick(holder.itemView, realPosition);
                    } else {
                        //选择小类,可以选择多个
                        if (select.containsKey(position)) {
                            //有就删除
                            select.remove(position);
                            Log.d("remove->" + select.toString());
                        } else {
                            // Row 0 is dropped with the whole set when another row is added while
                            // it is selected: {0} then a tap on 2 gives {2}, and then a tap on 4
                            // gives {2,4}; tapping 0 while {2,4} are selected gives {0,2,4}.
                            if (select.containsKey(0)) {
                                select.clear();
                            }
                            select.put(position, position);
                            Log.d("add->" + select.toString());
                        }
                        // The live select map itself is passed, not a copy, so the listener sees
                        // any later changes to it.
                        mOnItemClickListener.onSmalItemClick(holder.itemView, select);
                    }
                    // Redraws every row so that both the newly selected rows and the deselected
                    // rows pick up their style.
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int realPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, realPosition);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }
        // Styling runs on every bind, so a recycled holder is reset to match select for its new
        // position.
        if (select.containsKey(position)) {
            holder.rlName.setBackgroundResource(R.drawable.find_tv_bg);
            holder.tvName.setTextColor(Color.parseColor("#FF8D26"));
            holder.ivName.setVisibility(View.VISIBLE);
        } else {
            holder.rlName.setBackgroundResource(R.drawable.dialog_select_no);
            holder.tvName.setTextColor(Color.parseColor("#989898"));
            holder.ivName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dialog_name_rl)
        LinearLayout rlName;
        @BindView(R.id.item_dialog_name_tv)
        TextView tvName;
        @BindView(R.id.item_dialog_name_iv)
        ImageView ivName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onSmalItemClick(View view, Map<Integer, Integer> select);
    }

}
