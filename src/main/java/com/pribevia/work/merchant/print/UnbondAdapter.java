package com.pribevia.work.merchant.print;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;

import java.util.List;

/**
 * Lists the names of the Bluetooth devices found but not yet paired.
 */
public class UnbondAdapter extends RecyclerView.Adapter<UnbondAdapter.ViewHolder> {

    List<String> mData;

    public UnbondAdapter(List<String> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bond_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position));
        holder.tvConn.setText("未配对");
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvConn;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.item_bond_name_tv);
            tvConn = view.findViewById(R.id.item_bond_conn_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
