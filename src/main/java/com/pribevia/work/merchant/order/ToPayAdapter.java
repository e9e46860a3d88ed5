/*
 * Builds the order cards of a merchant order list. onCreateViewHolder creates each card: it
 * inflates the layout, and the ViewHolder constructor binds its views. It then nests a product
 * list fed by the shared data list and uses flag to choose which rows are shown. onBindViewHolder
 * sets nothing, and the card count is fixed at two.
 */
package com.pribevia.work.merchant.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class ToPayAdapter extends RecyclerView.Adapter<ToPayAdapter.ViewHolder> {

    Context context;
    /**
     * The empty list is replaced by the constructor argument, so the adapter and every nested
     * ProductAdapter share the caller's list.
     */
    List<Product> data = new ArrayList<>();
    /**
     * Only the value "topay" changes the layout; every other value, null included, gets the refund
     * layout.
     */
    String flag;

    public ToPayAdapter(Context context, List<Product> data, String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topay_ry, parent, false);
        ViewHolder holder = new ViewHolder(convertView);

        // Each card gets its own layout manager because one LayoutManager cannot be attached to
        // two RecyclerViews.
        holder.ry.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        holder.ry.setAdapter(new ProductAdapter(context, data));

        // 待支付列表隐藏到店和地址栏,其余列表隐藏位置栏并改为退款
        if ("topay".equals(flag)) {
            holder.llStoreGo.setVisibility(View.GONE);
            holder.llAddress.setVisibility(View.GONE);
        } else {
            // The refund variant hides location and the sub button, and relabels tvReg; the choice
            // is made once per holder, since flag never changes.
            holder.llLocation.setVisibility(View.GONE);
            holder.tvSub.setVisibility(View.GONE);
            holder.tvReg.setText("退款");
        }

        return holder;
    }

    /**
     * Nothing is written per position, so every card keeps the texts set in the layout and at
     * creation.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count ignores data: with an empty list there are still two cards, each with an empty
        // product list.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_topay_store) TextView tvStore;  // 商家名称
        @BindView(R.id.item_topay_code_tv) TextView tvCode; // 订单号
        @BindView(R.id.item_topay_time_tv) TextView tvTime; // 下单时间
        @BindView(R.id.item_topay_location_tv) TextView tvLocation;
        @BindView(R.id.item_topay_customer_tv) TextView tvCustomer; // 客户信息
        @BindView(R.id.item_topay_ry) RecyclerView ry;
        @BindView(R.id.item_topay_query_all_tv) TextView tvAll; // 查看所有商品
        @BindView(R.id.item_topay_all_money_tv) TextView tvAmt; // 合计金额
        @BindView(R.id.item_topay_res_tv) TextView tvRes;
        @BindView(R.id.item_topay_pay_tv) TextView tvPay;
        @BindView(R.id.item_topay_vip_money_tv) TextView tvVipMoney;
        @BindView(R.id.item_topay_reg_tv) TextView tvReg;
        @BindView(R.id.item_topay_sub_tv) TextView tvSub;
        @BindView(R.id.item_topay_address_tv) TextView tvAddress;
        @BindView(R.id.item_topay_store_go_tv) TextView tvStoreGo;

        @BindView(R.id.item_topay_address_ll) LinearLayout llAddress;
        @BindView(R.id.item_topay_store_go_ll) LinearLayout llStoreGo;
        @BindView(R.id.item_topay_location_ll) LinearLayout llLocation;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields; onCreateViewHolder reads ry and the row containers right
            // after construction, so this binding must stay in the constructor.
            ButterKnife.bind(this, view);
        }
    }
}
