/*
 * Adapter that shows a list of MarNum records in a RecyclerView, one item_mar_num row per record.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills in the text and picks an active or greyed style from the record's
 * source value. getItemCount reports the list size.
 */
package com.pribevia.work.merchant.market;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.MarNum;

import java.util.ArrayList;
import java.util.List;

public class MarNumAdapter extends RecyclerView.Adapter<MarNumAdapter.ViewHolder> {
    List<MarNum> data = new ArrayList<>();
    //上下文
    Context context;

    /**
     * Keeps a reference to the caller's list in place of the empty default, so the caller's later
     * edits to that list are what binding and getItemCount see; the list must not be null or
     * getItemCount fails.
     */
    public MarNumAdapter(Context context, List<MarNum> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public MarNumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mar_num, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MarNumAdapter.ViewHolder holder, final int position) {
        holder.tvPhone.setText(data.get(position).getMobile());
        holder.tvModel.setText(data.get(position).getStatus());
        holder.tvTime.setText("领取时间：" + data.get(position).getTime());
        // Only the exact string "1" picks the active style. Any other source falls to the greyed
        // style, null included, since equals is called on the literal. Both branches set every
        // color and the icon, so a recycled row never keeps the previous item's look.
        if ("1".equals(data.get(position).getSource())) {
            holder.ivIcon.setImageResource(R.mipmap.item_use);

            holder.tvMobile.setTextColor(Color.parseColor("#656565"));
            holder.tvPhone.setTextColor(Color.parseColor("#282828"));
            holder.tvModel.setTextColor(Color.parseColor("#FF8D26"));
            holder.tvTime.setTextColor(Color.parseColor("#989898"));
        } else {
            holder.ivIcon.setImageResource(R.mipmap.item_no_use);

            holder.tvMobile.setTextColor(Color.parseColor("#bababa"));
            holder.tvPhone.setTextColor(Color.parseColor("#bababa"));
            holder.tvModel.setTextColor(Color.parseColor("#989898"));
            holder.tvTime.setTextColor(Color.parseColor("#bababa"));

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        TextView tvMobile;

        TextView tvPhone;
        TextView tvTime;

        TextView tvModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
