/*
 * Shows a list of Product rows in a RecyclerView, each with an image, several texts and a per-row
 * count. The count is raised by an add button up to pro_num and lowered by a reduce button down to
 * zero. Each click stores the row's sid, count and rounded line amount in the shared select map,
 * keyed by adapter position. It then rebuilds the id and num lists and the amt and qty totals from
 * every entry and reports them through getInfo and then getParams. setOnItemClickListener must be
 * called before the first click, because the handlers call clickListener directly.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Product;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductNumAdapter extends RecyclerView.Adapter<ProductNumAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list are what getItemCount and binding read.
     */
    List<Product> data = new ArrayList<>();
    Activity context;

    public ProductNumAdapter(Activity context, List<Product> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ProductNumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_number_rl, parent, false);
        return new ProductNumAdapter.ViewHolder(view);
    }


    /**
     * id, num, amt and qty are rebuilt from scratch on every click. id and num stay index-paired,
     * with one entry per row whose count is not zero. The same two list objects are handed to
     * getParams each time, so a listener that keeps them sees them change on the next click.
     */
    List<String> id = new ArrayList<>();
    List<String> num = new ArrayList<>();
    double qty = 0d;
    double amt = 0d;
    /**
     * Maps adapter position to a Map<String, String> with keys sid, number and amt. Rows that were
     * never clicked have no entry.
     */
    HashMap<Integer, Object> select = new HashMap<>();

    @Override
    public void onBindViewHolder(ProductNumAdapter.ViewHolder holder, int position) {
        String pic = data.get(position).getPic();
        String number = data.get(position).getPro_num();
        String price = data.get(position).getPrice();
        Glide.with(context).load(pic).apply(new RequestOptions().placeholder(R.mipmap.pro_normal)).into(holder.ivIcon);
        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvNumber.setText(number);
        holder.tvMoney.setText(price);
        holder.tvInfo.setText(data.get(position).getParam());
        holder.tvRes.setText(data.get(position).getZhekou());
        // Recycled holders are reused for other positions, so the count comes from select and not
        // from the view's old text. A missing entry shows "0".
        Object selected = select.get(position);
        holder.tvShowNum.setText(selected != null ? ((Map<String, String>) selected).get("number") : "0");
        String sid = data.get(position).getId();
        String zhekou = data.get(position).getZhekou();
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current count is parsed back from the displayed text, so tvShowNum must
                // always hold an integer string. pro_num must also parse as an int, or parseInt
                // throws NumberFormatException.
                int temp = Integer.parseInt(holder.tvShowNum.getText().toString());
                if (temp < Integer.parseInt(number)) {
                    int num_temp = temp + 1;
                    holder.tvShowNum.setText(num_temp + "");
                    // line amount: count * price * discount / 10, rounded to two decimals
                    double itemAmt = num_temp * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10 / 100d;
                    Log.d("zhekou - >" + zhekou);
                    Log.d("amt - >" + itemAmt);
                    // Example: a count of 3, price "12.5" and zhekou "7" gives 3 * 12.5 * 7 * 10 /
                    // 100 = 26.25. Multiplied by 100 that is 2625, which rounds to 2625 and
                    // divides back to 26.25. The cast to double before the division keeps the two
                    // decimals.
                    itemAmt = (double) Math.round(itemAmt * 100) / 100;
                    Log.d(itemAmt + "");
                    // Both branches store the same fresh map under position, so remove-then-put
                    // and plain put leave select in the same state.
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> info = new HashMap<>();
                        info.put("sid", sid);
                        info.put("number", holder.tvShowNum.getText().toString());
                        info.put("amt", String.valueOf(itemAmt));
                        select.put(position, info);
                        Log.d("update->" + select.toString());
                    } else {
                        Map<String, String> info = new HashMap<>();
                        info.put("sid", sid);
                        info.put("number", holder.tvShowNum.getText().toString());
                        info.put("amt", String.valueOf(itemAmt));
                        select.put(position, info);
                        Log.d("add->" + select.toString());
                    }
                    if (select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0d;
                        qty = 0d;
                        Log.d("select all->" + select.toString());

                        // Rows reduced back to 0 keep their entry in select but are skipped here,
                        // so they drop out of every total. Example: entries {number 2, amt 80.0}
                        // and {number 0, amt 0.0} give amt 80.0 and qty 2.0. HashMap value order
                        // is unspecified, so id and num need not follow row order, but they stay
                        // paired.
                        for (Object value : select.values()) {
                            Log.d("select->" + value.toString());
                            Map<String, String> info = (Map<String, String>) value;
                            if (!"0".equals(info.get("number").toString())) {
                                id.add(info.get("sid").toString());
                                num.add(info.get("number").toString());
                                amt += Double.parseDouble(info.get("amt").toString());
                                qty += Double.parseDouble(info.get("number").toString());
                            }
                        }
                        Log.d("id->" + id.toString());
                        Log.d("num->" + num.toString());
                        Log.d("amt->" + amt);
                        Log.d("qty->" + qty);


                        // String.valueOf on a double gives text such as "2.0" for qty, not "2".
                        clickListener.getInfo(String.valueOf(amt), String.valueOf(qty));
                        clickListener.getParams(id, num);
                    }
                } else {
                    // Reached when the displayed count already equals pro_num, so the count,
                    // select and the totals stay unchanged.
                    Toast.makeText(context, "已到最大数量", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = Integer.parseInt(holder.tvShowNum.getText().toString());
                // Mirrors the add handler with zero as the floor. Reaching 0 stores number "0",
                // which the totals loop then skips.
                if (temp > 0) {
                    int num_temp = temp - 1;
                    holder.tvShowNum.setText(num_temp + "");
                    double itemAmt = num_temp * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10 / 100d;
                    itemAmt = (double) Math.round(itemAmt * 100) / 100;
                    Log.d(itemAmt + "");
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> info = new HashMap<>();
                        info.put("sid", sid);
                        info.put("number", holder.tvShowNum.getText().toString());
                        info.put("amt", String.valueOf(itemAmt));
                        select.put(position, info);
                        Log.d("update->" + select.toString());
                    } else {
                        Map<String, String> info = new HashMap<>();
                        info.put("sid", sid);
                        info.put("number", holder.tvShowNum.getText().toString());
                        info.put("amt", String.valueOf(itemAmt));
                        select.put(position, info);
                        Log.d("add->" + select.toString());
                    }
                    if (select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0d;
                        qty = 0d;
                        Log.d("select all->" + select.toString());
                        for (Object value : select.values()) {
                            Log.d("select->" + value.toString());
                            Map<String, String> info = (Map<String, String>) value;
                            if (!"0".equals(info.get("number").toString())) {
                                id.add(info.get("sid").toString());
                                num.add(info.get("number").toString());
                                amt += Double.parseDouble(info.get("amt").toString());
                                qty += Double.parseDouble(info.get("number").toString());
                            }
                        }
                        Log.d("id->" + id.toString());
                        Log.d("num->" + num.toString());
                        Log.d("amt->" + amt);
                        Log.d("qty->" + qty);
                        clickListener.getInfo(String.valueOf(amt), String.valueOf(qty));
                        clickListener.getParams(id, num);
                    }
                } else {
                    // Reached when the count is already 0; nothing is stored or reported.
                    Toast.makeText(context, "已到最小值", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields by id from the inflated item_product_number_rl
     * view, so every listed id must exist in that layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_iv)
        ImageView ivIcon;
        @BindView(R.id.item_product_name_tv)
        TextView tvName;
        @BindView(R.id.item_product_number_tv)
        TextView tvNumber;
        @BindView(R.id.item_product_money_tv)
        TextView tvMoney;
        @BindView(R.id.item_product_info_tv)
        TextView tvInfo;
        @BindView(R.id.item_product_res_tv)
        TextView tvRes;
        @BindView(R.id.item_product_number_show_tv)
        TextView tvShowNum;
        @BindView(R.id.item_product_add_iv)
        ImageView ivAdd;
        @BindView(R.id.item_product_reduce_iv)
        ImageView ivReduce;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Stays null until setOnItemClickListener is called, yet both click handlers call it without a
     * check.
     */
    private ClickListener clickListener;

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * getInfo receives amt as amount and qty as total, both as decimal strings. getParams receives
     * the paired sid and count lists for rows whose count is not zero.
     */
    public interface ClickListener {
        void getParams(List<String> id, List<String> num);

        void getInfo(String amount, String total);
    }

}
