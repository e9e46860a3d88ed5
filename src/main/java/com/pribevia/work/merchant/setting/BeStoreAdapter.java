/*
 * Shows a list of stores as rows, each with name, type, phone and address, a hidden-store marker,
 * and a selection mark for the store whose id equals storeId. Rows are inflated in
 * onCreateViewHolder and filled from datas in onBindViewHolder. Taps and long presses go to an
 * optional OnItemClickListener along with the row's current position.
 */
package com.pribevia.work.merchant.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;

import java.util.ArrayList;
import java.util.List;

public class BeStoreAdapter extends RecyclerView.Adapter<BeStoreAdapter.ViewHolder> {

    Context context;

    List<Store> datas = new ArrayList<>();

    final String storeId;

    String role;

    public BeStoreAdapter(Context context, List<Store> datas, String role, String storeId) {
        // A null id becomes empty so the equals check in onBindViewHolder cannot throw; an empty
        // id then matches only stores whose id is also empty.
        this.storeId = storeId == null ? "" : storeId;
        this.context = context;
        this.datas = datas;
        this.role = role;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_be_store_ry, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvStore.setText(datas.get(position).getName());
        holder.tvType.setText(datas.get(position).getClassname());
        holder.tvAddress.setText(datas.get(position).getAddress());
        holder.tvPhone.setText(datas.get(position).getTel());

        // An is_show of "0" shows the ivhide marker; any other value, null included, hides it.
        if ("0".equals(datas.get(position).getIs_show())) {
            holder.ivhide.setVisibility(View.VISIBLE);
        } else {
            holder.ivhide.setVisibility(View.GONE);
        }

        // The type label is hidden only when the class name equals this fixed prompt text; any
        // other name, null included, stays visible.
        if (!"请选择类别".equals(datas.get(position).getClassname())) {
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        // For example, with storeId "12", the row whose id is "12" gets the selected_circle image
        // and every other row gets the plain circle shape.
        if (storeId.equals(datas.get(position).getId())) {
            holder.ivPhone.setImageResource(R.mipmap.selected_circle);
        } else {
            holder.ivPhone.setImageResource(R.drawable.shape_circle);
        }


        // The listener is checked at bind time, so rows bound before setOnItemClickListener is
        // called get no click handlers until they are bound again.
        if (mOnItemClickListener != null) {
            //為ItemView設置監聽器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from the bind call,
                    // because the row may have moved since it was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire when the finger lifts.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivhide;

        ImageView ivPhone;

        TextView tvStore;

        TextView tvType;

        TextView tvPhone;

        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    OnItemClickListener mOnItemClickListener;

    //在RecyclerView裡面,是需要自己定義點擊事件的監聽,同時需要自己來處理點擊事件的回調的.
    //這個接口提供了兩個回調函數
    public static interface OnItemClickListener {
        void onItemClick(View view, int position); //點擊的回調函數
        void onItemLongClick(View view, int position); //長按的回調函數
    }


}
