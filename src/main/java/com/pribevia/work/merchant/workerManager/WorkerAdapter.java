/*
 * Lists workers with code, name and phone, shows or hides columns according to the role and
 * manager strings, and lets rows be toggled in and out of a selection. Each tap updates two
 * parallel records: the picked worker ids in seleet and the picked positions in index. Binding
 * paints the selection icon from index. removeAll selects every row and addAll empties the
 * selection. remove hands out the id list, and seleAll compares its size with the row count.
 */
package com.pribevia.work.merchant.workerManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.money.MoneyAdapter;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.ViewHolder> {

    List<Worker> result = new ArrayList<>();
    List<String> seleet = new ArrayList<>();
    Map<Integer, Integer> index = new HashMap<>();
    Context context;
    String role;
    String manager;

    public WorkerAdapter(Context context, List<Worker> worker, String role, String manager) {
        this.context = context;
        this.result = worker;
        this.role = role;
        this.manager = manager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worker_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvCode.setText(result.get(position).getUser_name());
        holder.tvName.setText(result.get(position).getName());
        holder.tvPhone.setText(result.get(position).getMobile());
        // Role "1" shows the store and shows the level label unless is_dianzhang is "0". Role "2"
        // hides both the level label and the store block. Any other role leaves these views as the
        // layout or an earlier bind left them.
        if ("1".equals(role)) {
            holder.tvStore.setText(result.get(position).getStore());
            if ("0".equals(result.get(position).getIs_dianzhang())) {
                holder.tvLevel.setVisibility(View.GONE);
            } else {
                holder.tvLevel.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(role)){
            holder.tvLevel.setVisibility(View.GONE);
            holder.llStore.setVisibility(View.GONE);
        }
        // Only manager "0" swaps the selection icon for the arrow; any other value, null included,
        // shows the icon.
        if ("0".equals(manager)) {
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivGo.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivGo.setVisibility(View.GONE);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both records change together, so seleet holds the ids of the positions in
                    // index; List.remove(Object) takes out the first equal id.
                    if (index.containsKey(position)) {
                        Log.d("remove");
                        holder.ivIcon.setImageResource(R.mipmap.item_manager_n);
                        seleet.remove(result.get(position).getId());
                        index.remove(position);
                    } else {
                        Log.d("add");
                        holder.ivIcon.setImageResource(R.mipmap.item_manager_y);
                        seleet.add(result.get(position).getId());
                        index.put(position, position);
                    }
                    // The listener gets the holder's current layout position, not the captured one
                    // used above.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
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

        // Repainting from index on every bind keeps a recycled holder from showing another row's
        // icon.
        if (index.containsKey(position)) {
            holder.ivIcon.setImageResource(R.mipmap.item_manager_y);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.item_manager_n);
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvCode;
        TextView tvName;
        TextView tvPhone;
        TextView tvStore;
        TextView tvLevel;
        LinearLayout llStore;
        ImageView ivGo;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.item_worker_select_iv);
            tvCode = (TextView) view.findViewById(R.id.item_worker_code_tv);
            tvName = (TextView) view.findViewById(R.id.item_worker_name_tv);
            tvPhone = (TextView) view.findViewById(R.id.item_worker_phone_tv);
            tvStore = (TextView) view.findViewById(R.id.item_worker_store_tv);
            tvLevel = (TextView) view.findViewById(R.id.item_worker_level_tv);
            llStore = (LinearLayout) view.findViewById(R.id.item_sorker_store_ll);
            ivGo = (ImageView) view.findViewById(R.id.item_worker_go_iv);
        }
    }

    /**
     * Returns the live id list, which the taps keep editing.
     */
    public List<String> remove() {
        return seleet;
    }

    /**
     * True when picks equal the rows, e.g. 3 of 3; with no rows and no picks it is also true.
     */
    public boolean seleAll() {
        if (seleet.size() == result.size()){
            return true;
        }
        return false;
    }

    /**
     * Rebuilds both records from empty so no id is added twice; with 3 rows, seleet ends with the
     * 3 ids in order and index holds 0, 1 and 2. No notify call is made, so rows on screen change
     * their icon only when rebound.
     */
    public void removeAll() {
        seleet.clear();
        index.clear();
        for (int i=0; i<result.size(); i++) {
            seleet.add(result.get(i).getId());
            index.put(i, i);
        }
    }

    /**
     * Empties both records; as with removeAll, rows on screen keep their icons until bound again.
     */
    public void addAll() {
        seleet.clear();
        index.clear();
    }

    /**
     * The stored listener uses MoneyAdapter's listener type rather than the interface declared
     * below, and setOnItemClickListener takes that same type.
     */
    private MoneyAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(MoneyAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
