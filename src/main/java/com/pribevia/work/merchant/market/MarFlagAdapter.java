package com.pribevia.work.merchant.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the tags to pick from; the picked positions show the chosen icon.
 */
public class MarFlagAdapter extends RecyclerView.Adapter<MarFlagAdapter.ViewHolder> {
    List<String> data;
    Context context;
    Set<Integer> selected = new HashSet<>();

    public MarFlagAdapter(Context context, List<String> data, String type, List<String> seleData) {
        this.context = context;
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            if (seleData.contains(data.get(i))) {
                selected.add(i);
            }
        }
    }

    public boolean isItemSelected(int pos) {
        return selected.contains(pos);
    }

    public void addSelected(int pos) {
        selected.add(pos);
    }

    public void removeSelected(int pos) {
        selected.remove(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mar_flag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position));
        holder.ivChoose.setImageResource(isItemSelected(position) ? R.mipmap.m_choose : R.mipmap.m_no_choose);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_flag_tv);
            ivChoose = (ImageView) itemView.findViewById(R.id.item_flag_iv);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
