/*
 * Shows stores as selectable rows, keeps the picked rows in a shared map of positions, and reports
 * that map to a listener after each tap. The constructor seeds the map by matching the given store
 * ids against the list. Binding paints every row from the map. Tap handlers change the map and
 * repaint the tapped row directly.
 */
package com.pribevia.work.merchant.workerManager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllStoreAdapter extends RecyclerView.Adapter<AllStoreAdapter.ViewHolder> {

    /**
     * Positions into this list are the keys of index; each index entry stores the same position as
     * key and value, so only the key set matters.
     */
    List<Store> result = new ArrayList<>();
    //选中的
    List<String> selectData = new ArrayList<>();
    //选中项的位置
    Map<Integer, Integer> index = new HashMap<>();
    Context context;

    public AllStoreAdapter(Context context, List<Store> result, List<String> selectData) {
        this.context = context;
        this.result = result;
        this.selectData = selectData;
        initData();
    }

    /**
     * 根据选中的商家id筛选
     */
    private void initData() {
        // Each selected id is checked against every store id, so an id found in several rows marks
        // all of them; ids ["7"] against store ids ["3", "7"] leave index as {1=1}. An empty
        // selection marks nothing.
        if (selectData.size() > 0) {
            for (int i = 0; i < selectData.size(); i++) {
                for (int j = 0; j < result.size(); j++) {
                    if (selectData.get(i).equals(result.get(j).getId())) {
                        index.put(j,j);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = result.get(position).getName();
        holder.tvName.setText(name);
        // Handlers are attached only if a listener was set before this row was bound; rows bound
        // earlier get none until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time and repaints only this holder,
                    // except when the row-0 rule below clears the map.
                    if (index.containsKey(position)) {
                        //有则清除

                        index.remove(position);
                        Log.d("id->" + index.toString());
                        holder.rlName.setBackgroundResource(R.drawable.dialog_select_no);
                        holder.tvName.setTextColor(Color.parseColor("#989898"));
                        holder.ivName.setVisibility(View.INVISIBLE);
                    } else {
                        // Selecting any row while row 0 is selected clears everything else first,
                        // so row 0 cannot stay selected together with others. The rows on screen
                        // are rebound so their highlight follows the cleared selection.
                        if (index.containsKey(0)) {
                            index.clear();
                            notifyDataSetChanged();
                        }
                        // Tapping row 0 while other rows are picked reaches here without clearing
                        // them.
                        index.put(position, position);
                        Log.d("id->" + index.toString());
                        holder.rlName.setBackgroundResource(R.drawable.find_tv_bg);
                        holder.tvName.setTextColor(Color.parseColor("#FF8D26"));
                        holder.ivName.setVisibility(View.VISIBLE);
                    }
                    holder.getLayoutPosition();
                    // The listener receives the live map, so any change it makes shows up in later
                    // binds.
                    mOnItemClickListener.onItemClick(holder.itemView, index);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    return false;
                }
            });
        }
        // Every bind repaints from index, so a recycled holder never keeps the look of the row it
        // showed before.
        if (index.containsKey(position)) {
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


    /**
     * The generated binder fills the three fields inside the constructor, so they can be used as
     * soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_dialog_name_rl)
        LinearLayout rlName;
        @BindView(R.id.item_dialog_name_tv)
        TextView tvName;
        @BindView(R.id.item_dialog_name_iv)
        ImageView ivName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, Map<Integer, Integer> index);

        void onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
