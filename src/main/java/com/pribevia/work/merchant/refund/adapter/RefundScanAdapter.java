/*
 * Shows refund records, one row per Refund, without any click handling. onBindViewHolder copies
 * the record's fields into text views and loads the product picture with Glide. The two note rows
 * appear only when a description exists. No state is kept beyond the list and context passed to
 * the constructor.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Refund;

import java.util.ArrayList;
import java.util.List;

public class RefundScanAdapter extends RecyclerView.Adapter<RefundScanAdapter.ViewHolder> {

    List<Refund> data = new ArrayList<>();
    /**
     * Given to Glide.with for every image load in this adapter.
     */
    Context context;

    public RefundScanAdapter(Context context,List<Refund> data) {

        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_scan_rl,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Every text field is set on each bind, so a recycled holder never keeps the previous
        // record's text.
        holder.tvCode.setText(data.get(position).getId());
        holder.tvAmt.setText(data.get(position).getSp_price());
        holder.tvMoney.setText(data.get(position).getTol_price());
        holder.tvAmount.setText(data.get(position).getAmount());
        holder.tvVipMoney.setText(data.get(position).getRefund_balance());
        holder.tvWeixin.setText(data.get(position).getRefund_fee());
        holder.tvRefuse.setText(data.get(position).getOther_description());

        // A null or empty description hides both note rows; otherwise both are shown and the note
        // text is set. Both branches set visibility because a recycled holder keeps whatever the
        // last record left.
        if("".equals( data.get(position).getDescription()) || data.get(position).getDescription() == null ){

            holder.llNote.setVisibility(View.GONE);
            holder.llNoteDel.setVisibility(View.GONE);

        }else{
            holder.llNote.setVisibility(View.VISIBLE);
            holder.llNoteDel.setVisibility(View.VISIBLE);
            holder.tvNote.setText(data.get(position).getDescription());
        }

        // The pic url goes to Glide, which shows the pro_normal image until the picture loads into
        // ivIcon.
        String url = data.get(position).getPic();
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.pro_normal))
                .into(holder.ivIcon);

        // The product part of the row reads name, pro_num, d_price, param and rebate_type from the
        // same Refund record.
        holder.tvName.setText(data.get(position).getName());
        holder.tvNumber.setText(data.get(position).getPro_num());
        holder.tvPrice.setText(data.get(position).getD_price());
        holder.tvInfo.setText(data.get(position).getParam());
        holder.tvRes.setText(data.get(position).getRebate_type());

    }

    @Override
    public int getItemCount() {
        // One row per Refund in the list given to the constructor.
        return data.size();
    }


    /**
     * Package-visible fields, so the ViewBinder in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_refund_scan_code_tv)
        TextView tvCode;
        @BindView(R.id.item_refund_scan_amt_tv)
        TextView tvAmt;
        @BindView(R.id.item_refund_scan_all_money_tv)
        TextView tvMoney;
        @BindView(R.id.item_refund_scan_amount_tv)
        TextView tvAmount;
        @BindView(R.id.item_refund_scan_vip_money_tv)
        TextView tvVipMoney;
        @BindView(R.id.item_refund_scan_weixin_tv)
        TextView tvWeixin;
        @BindView(R.id.item_refund_scan_refuse_tv)
        TextView tvRefuse;
        @BindView(R.id.item_refund_scan_note_tv)
        TextView tvNote;


        @BindView(R.id.item_product_iv)
        ImageView ivIcon;
        @BindView(R.id.item_product_name_tv)
        TextView tvName;
        @BindView(R.id.item_product_number_tv)
        TextView tvNumber;
        @BindView(R.id.item_product_money_tv)
        TextView tvPrice;
        @BindView(R.id.item_product_info_tv)
        TextView tvInfo;
        @BindView(R.id.item_product_res_tv)
        TextView tvRes;

        @BindView(R.id.item_refund_scan_note_ll)
        LinearLayout llNote;
        @BindView(R.id.item_refund_scan_note_del_ll)
        LinearLayout llNoteDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
