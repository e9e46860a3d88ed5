/*
 * Shows a list of products in a RecyclerView, one row per Product. Each row inflates
 * item_product_rl, whose views the ViewHolder binds through Butter Knife when it is built, and
 * onBindViewHolder fills them from the product at that position, loading the picture with Glide.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

	List<Product> data = new ArrayList<>();
	Context context;

	public ProductAdapter(Context context, List<Product> data) {
		this.context = context;
		// The adapter keeps the caller's list reference, so later changes to that list appear
		// after a notify call.
		this.data = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_rl, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		String url = data.get(position).getPic();
		// The placeholder image shows while the picture loads.
		Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.pro_normal)).into(holder.ivIcon);
		holder.tvName.setText(data.get(position).getPro_name());
		holder.tvNumber.setText(data.get(position).getPro_num());
		holder.tvMoney.setText(data.get(position).getPrice());
		holder.tvInfo.setText(data.get(position).getParam());
		holder.tvRes.setText(data.get(position).getZhekou());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		// views are bound by ProductAdapter$ViewHolder$$ViewBinder
		ImageView ivIcon;
		TextView tvName;
		TextView tvNumber;
		TextView tvMoney;
		TextView tvInfo;
		TextView tvRes;

		public ViewHolder(View itemView) {
			super(itemView);
			// Binding in the constructor means every field is set before onBindViewHolder first
			// uses the holder.
			ButterKnife.bind(this, itemView);
		}
	}
}
