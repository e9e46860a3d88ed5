/*
 * Lists the small categories of one big category and checks the row whose id equals sid. Each tap
 * sends the row's layout position and the big category name given at construction to the listener,
 * so the receiver can tell which big group the small row belongs to. Click handlers are set only
 * when a listener exists at bind time.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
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
import com.pribevia.work.merchant.bean.StoreType;

import java.util.ArrayList;
import java.util.List;

public class TypeChooseSmaAdapter extends RecyclerView.Adapter<TypeChooseSmaAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    List<StoreType.SmaClass> storeData = new ArrayList<>();
    Context context;
    String sid, bigName;

    /**
     * storeData is used as given, so its order sets both the row order and the tap positions.
     */
    public TypeChooseSmaAdapter(Context context, List<StoreType.SmaClass> storeData, String sid, String bigName) {
        this.context = context;
        this.storeData = storeData;
        this.sid = sid;
        this.bigName = bigName;
    }

    @Override
    public TypeChooseSmaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager_sma_choose, parent, false);
        TypeChooseSmaAdapter.ViewHolder holder = new TypeChooseSmaAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeChooseSmaAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(storeData.get(position).getClassname());
        // A row shows the selected icon only on an exact id match, so when nothing matches, every
        // row shows the unselected icon.
        if (sid.equals(storeData.get(position).getId())) {
            holder.ivSelect.setImageResource(R.mipmap.choose_y);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.choose_n);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current layout position is read at tap time rather than the position
                    // captured at bind.
                    int realPosition = holder.getLayoutPosition();
                    // bigName is the same for every row, which lets the receiver pair the small id
                    // with its big category.
                    mOnItemClickListener.onItemClick(holder.itemView, realPosition, bigName);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return storeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_choose_type_sma_name)
        TextView tvName;
        @BindView(R.id.item_choose_type_sma_select)
        ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(TypeChooseSmaAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, String bigName);
    }

}
