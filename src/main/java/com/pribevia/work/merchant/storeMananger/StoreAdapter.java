/*
 * Shows store rows in a RecyclerView and, when manager is "1", lets the user mark stores by
 * tapping rows. Per-row state lives in maps keyed by adapter position: classList holds rows whose
 * category is shown, showList rows whose is_show is not "0", and index the marked rows, while
 * seleet holds the marked store ids in tap order. onBindViewHolder reads these maps last, so they
 * decide each row's final icon and visibility. Callers read the marked ids through remove() and
 * reset the whole selection with removeAll() and addAll().
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.money.MoneyAdapter;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    Context context;
    List<Store> datas = new ArrayList<>();
    List<String> seleet = new ArrayList<>();
    /**
     * Key and value are both the position and only keys are read, so these maps act as position
     * sets. index and seleet always change together, so a position is in index exactly when its
     * store id is in seleet.
     */
    Map<Integer, Integer> index = new HashMap<>();
    Map<Integer, Integer> classList = new HashMap<>();
    Map<Integer, Integer> showList = new HashMap<>();

    private MoneyAdapter.OnItemClickListener mOnItemClickListener;
    String manager;
    String role;

    public StoreAdapter(Context context, List<Store> datas, String role, String manager) {
        this.context = context;
        this.datas = datas;
        this.role = role;
        this.manager = manager;
        initData(datas);

    }

    /**
     * Fills classList and showList for every row up front; classList can also grow later during
     * binding.
     */
    private void initData(List<Store> datas) {
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (!"请选择类别".equals(datas.get(i).getClassname())) {
                    classList.put(i, i);
                }
                if (!"0".equals(datas.get(i).getIs_show())) {
                    showList.put(i, i);
                }
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_ry, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvStore.setText(datas.get(position).getName());
        holder.tvType.setText(datas.get(position).getClassname());

        if (!"请选择类别".equals(datas.get(position).getClassname())) {
            classList.put(position, position);
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        holder.tvAddress.setText(datas.get(position).getAddress());
        holder.tvPhone.setText(datas.get(position).getTel());
        if (!"0".equals(datas.get(position).getIs_show())) {
            holder.ivhide.setVisibility(View.GONE);
        } else {
            holder.ivhide.setVisibility(View.VISIBLE);
        }
        // Manager "0" shows ivGo and hides the selection icon ivStore; any other value does the
        // reverse.
        if ("0".equals(manager)) {
            holder.ivStore.setVisibility(View.GONE);
            holder.ivGo.setVisibility(View.VISIBLE);
        } else {
            holder.ivStore.setVisibility(View.VISIBLE);
            holder.ivGo.setVisibility(View.GONE);
        }

        // Click handlers are set only if a listener exists at bind time, so rows bound before
        // setOnItemClickListener stay unclickable until rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marking toggles only in manager mode "1". Example: tapping unmarked position
                    // 2 whose store is neither a general store nor has users sets the marked icon,
                    // adds its id to seleet and puts 2 in index; a second tap reverses all three.
                    // General stores and stores with users get a toast and stay unmarked.
                    if ("1".equals(manager)) {
                        if (index.containsKey(position)) {
                            Log.d("remove");
                            holder.ivStore.setImageResource(R.mipmap.item_manager_n);
                            seleet.remove(datas.get(position).getId());
                            index.remove(position);
                        } else {
                            Log.d("add");
                            if ("1".equals(datas.get(position).getIs_general_store())) {
                                Toast.makeText(context, "总店不能删除", Toast.LENGTH_SHORT).show();
                            } else if ("1".equals(datas.get(position).getHas_user())) {
                                Toast.makeText(context, "该店有员工,不能删除", Toast.LENGTH_SHORT).show();
                            } else {
                                holder.ivStore.setImageResource(R.mipmap.item_manager_y);
                                seleet.add(datas.get(position).getId());
                                index.put(position, position);
                            }
                        }
                    }
                    // The listener is called on every tap, in any mode and even when marking was
                    // refused, with the holder's current layout position rather than the captured
                    // bind position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);


                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        // These map checks run after the per-field settings above and override them.
        if (classList.containsKey(position)) {
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        if (showList.containsKey(position)) {
            holder.ivhide.setVisibility(View.GONE);
        } else {
            holder.ivhide.setVisibility(View.VISIBLE);
        }

        if (index.containsKey(position)) {
            holder.ivStore.setImageResource(R.mipmap.item_manager_y);
        } else {
            holder.ivStore.setImageResource(R.mipmap.item_manager_n);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change what the caller holds.
     */
    public List<String> remove() {
        return seleet;
    }

    /**
     * Replaces the selection with every store that is neither a general store nor has users, the
     * same rule a tap enforces. No notify call is made, so icons change only as rows are rebound.
     */
    public void removeAll() {
        seleet.clear();
        index.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (!"1".equals(datas.get(i).getIs_general_store()) && !"1".equals(datas.get(i).getHas_user())) {
                seleet.add(datas.get(i).getId());
                index.put(i, i);
            }

        }
    }

    public void addAll() {
        seleet.clear();
        index.clear();
    }

    /**
     * True only when every row is marked. Example: 5 stores including one general store allow at
     * most 4 marked ids, so this returns false.
     */
    public boolean seleAll() {
        return seleet.size() == datas.size() ? true : false;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGo;
        ImageView ivStore;
        ImageView ivhide;
        TextView tvStore;
        TextView tvType;
        TextView tvPhone;
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(MoneyAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
