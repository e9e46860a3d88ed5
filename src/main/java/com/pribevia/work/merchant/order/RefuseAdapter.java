/*
 * Shows a single-choice list of refusal reasons, where each entry is a map with "id" and "name"
 * keys and each row shows a checked or unchecked icon. The index map serves as the set of selected
 * positions. The constructor preselects the rows whose id equals reject. A click replaces the
 * selection with the clicked row, reports the click to the listener and redraws every row.
 */
package com.pribevia.work.merchant.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefuseAdapter extends RecyclerView.Adapter<RefuseAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    List<Map<String, String>> refuseList = new ArrayList<>();
    /**
     * Keys are the selected positions; each value repeats its key and is never read.
     */
    Map<Integer, Integer> index = new HashMap<>();
    Context context;
    String refuse;

    public RefuseAdapter(Context context, List<Map<String, String>> refuseList, String reject) {
        this.context = context;
        this.refuseList = refuseList;
        this.refuse = reject;
        // For example, ids "a", "b", "c" with reject "b" give index {1=1}, so row 1 starts
        // checked. reject must not be null, since equals is called on it.
        for (int i = 0; i < refuseList.size(); i++) {
           if(reject.equals(refuseList.get(i).get("id"))){
               index.put(i,i);
           }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //把XML的布局文件，转化成View的对象
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_login_user_tv, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvUser.setText(refuseList.get(position).get("name"));

        // The click handler is attached only if a listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index.clear();
                    index.put(position, position);
                    // The map stores the position the row was bound at, while the listener
                    // receives the holder's current layout position.
                    int pos = holder.getLayoutPosition();
                    //回调点击事件onItemClick()
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                    // The whole list is redrawn so that the row checked before shows as unchecked.
                    notifyDataSetChanged();
                }
            });
        }


        if (index.containsKey(position)) {
            holder.ivUser.setImageResource(R.mipmap.choose_y);
        } else {
            holder.ivUser.setImageResource(R.mipmap.choose_n);
        }
    }

    @Override
    public int getItemCount() {
        return refuseList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUser;
        ImageView ivUser;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * RecyclerView中的每个条目点击后的逻辑处理监听接口
     */
    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }
}
