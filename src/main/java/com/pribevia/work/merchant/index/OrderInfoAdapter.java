/*
 * Shows a list of Store entries as rows and highlights the row whose id equals the type string
 * passed in at construction. Each holder records its row's default background, text colours and
 * icon visibility when it is created. onBindViewHolder then either applies the highlight or
 * restores those defaults, so a recycled row never keeps a stale highlight. Clicks reach the
 * registered OnItemClickListener with the row's current layout position.
 */
package com.pribevia.work.merchant.index;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.ViewHolder> {

    Context context;
    List<Store> result = new ArrayList<>();
    /**
     * 点击事件
     */
    private OnItemClickListener mOnItemClickListener;
    Map<Integer, Integer> index = new HashMap<Integer, Integer>();
    String type;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rlName;
        TextView tvName;
        ImageView ivName;
        /**
         * These three are captured in the constructor right after binding, before any highlight is
         * applied, so they hold the layout's own look for restoring unselected rows.
         */
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
        int defaultIconVisibility;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBackground = rlName.getBackground();
            defaultTextColors = tvName.getTextColors();
            defaultIconVisibility = ivName.getVisibility();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The given list is stored as is, not copied. type must be non-null because onBindViewHolder
     * calls type.equals on it.
     */
    public OrderInfoAdapter(Context context, List<Store> result, String type) {
        this.context = context;
        this.result = result;
        this.type = type;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_ry, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String storeName = result.get(position).getName();
        String id = result.get(position).getId();
        // Example: with type "7", a store whose id is "7" gets the find_tv_bg background, the
        // fixed text colour and a visible icon, while every other row takes the else branch.
        if (type.equals(id)) {
            holder.rlName.setBackgroundResource(R.drawable.find_tv_bg);
            holder.tvName.setTextColor(Color.parseColor("#FF8D26"));
            holder.ivName.setVisibility(View.VISIBLE);
        } else {
            holder.rlName.setBackground(holder.defaultBackground);
            holder.tvName.setTextColor(holder.defaultTextColors);
            holder.ivName.setVisibility(holder.defaultIconVisibility);
        }
        holder.tvName.setText(storeName);

        //判断是否设置了监听器
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the position captured during
                    // binding can be out of date after items move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return result.size();
    }


    /**
     * Call this before rows are bound, since onBindViewHolder attaches click handlers only while a
     * listener is set; rows bound earlier stay without a handler until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
