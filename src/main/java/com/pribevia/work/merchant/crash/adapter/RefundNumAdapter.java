/*
 * Lists products in a RecyclerView where each row lets the user pick a count from 0 up to that
 * product's pro_num with add and reduce buttons. The picks are kept in select, keyed by adapter
 * position, and each one is a map of sid, number and a discounted line amount. After every
 * accepted click the whole map is summed again into the id and num lists and the amt and qty
 * totals, and these are handed to the ClickListener. setOnItemClickListener must be called before
 * the first click, because both handlers call the listener directly.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Product;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundNumAdapter extends RecyclerView.Adapter<RefundNumAdapter.ViewHolder>{

    List<Product> data = new ArrayList<>();
    /**
     * These are parallel lists rebuilt on each click: id[i] and num[i] come from the same select
     * entry, so their indexes match, and entries whose number is "0" are left out.
     */
    List<String> id = new ArrayList<>();
    List<String> num = new ArrayList<>();
    Activity context;
    private ClickListener clickListener;
    double qty = 0.0;  //总数量
    double amt = 0.0; //总金额
    /**
     * Holds per-position picks that outlive view recycling. Values are Map<String,String> with
     * keys sid, number and amt, and an entry stays here with number "0" after it is reduced to
     * zero.
     */
    HashMap<Integer, Object> select = new HashMap<>();
    public interface ClickListener {
        public void getParams(List<String> id,List<String> num);
        public void getInfo(String amt,String qty);
    }

    /**
     * The caller's list itself is stored, so later changes to it show up in getItemCount and in
     * binding.
     */
    public RefundNumAdapter(Activity activity, List<Product> datas) {
        this.context = activity;
        data = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_number_rl, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        data.get(position).getPic(); //图片
        final String number = data.get(position).getPro_num(); //数量
        final String price = data.get(position).getPrice(); //单价
        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvInfo.setText("商品价格: " + price + "  |  商品数量: " + number);
        // Holders are reused across rows, so the shown count is taken from select for this
        // position, or "0" when nothing has been picked.
        Object stored = select.get(position);
        holder.tvShowNum.setText(stored != null ? ((Map<String, String>) stored).get("number") : "0");
        final String sid = data.get(position).getId();
        final String zhekou = data.get(position).getZhekou();
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is read back from the TextView, so the text set on bind and
                // after each click is the state this handler works from.
                int cur_num = Integer.parseInt(holder.tvShowNum.getText().toString());
                // pro_num must parse as an int. When the count already equals it, the count is not
                // raised and a toast is shown instead.
                if(cur_num < Integer.parseInt(number)) {
                    cur_num += 1; //增加
                    holder.tvShowNum.setText(""+cur_num);
                    //单价 * 数量 * 折扣
                    double total = cur_num * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10.0 / 100.0;
                    Log.d("zhekou - >"+zhekou);
                    Log.d("amt - >" + total);
                    //保留2位小数
                    double pnum = Math.round((total * 100.0)) / 100.0;
                    Log.d(""+pnum);

                    // Either branch leaves select with a new map for this position that holds the
                    // new count and amount.
                    if(select.containsKey(position)) { //集合中含有该商品，更新
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(pnum));
                        select.put(position,map);
                        Log.d("update->"+select.toString());
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(pnum));
                        select.put(position,map);
                        Log.d("add->"+select.toString());
                    }
                    // The totals are rebuilt from select instead of being changed by one step, so
                    // after each accepted click id, num, amt and qty match the stored picks. For
                    // example, entries (2, "23.75") and (1, "3.33") give amt 23.75 + 3.33 and qty
                    // 3.0.
                    if(select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0.0;
                        qty = 0.0;
                        Log.d("select all->"+select.toString());
                        Collection<Object> values = select.values();
                        for(Object o :values) {
                            Log.d("select->"+o.toString());
                            Map<String,String> map = (Map<String, String>) o;
                            if(!"0".equals(map.get("number").toString())) {
                                id.add(map.get("sid").toString());
                                num.add(map.get("number").toString());
                                amt += Double.parseDouble(map.get("amt").toString());
                                qty += Double.parseDouble(map.get("number").toString());
                            }
                        }
                        Log.d("id->"+id.toString());
                        Log.d("num->"+num.toString());
                        Log.d("amt->"+ amt);
                        Log.d("qty->"+ amt);
                        // getInfo receives the totals as strings first. getParams then receives
                        // the adapter's own id and num lists, which the next click clears and
                        // refills.
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }
                } else {
                    Toast.makeText(context, "已到最大数量", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cur_num = Integer.parseInt(holder.tvShowNum.getText().toString());
                // The count stops at zero. Reducing from 1 stores number "0" with amount 0.0, so
                // the row drops out of the totals but keeps its entry.
                if(cur_num > 0) {
                    cur_num -= 1; //减少
                    holder.tvShowNum.setText(""+cur_num);
                    // This applies the same discount and cent rounding as the add handler, in one
                    // expression.
                    double pnum = Math.round(cur_num * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10.0 / 100.0 * 100.0) / 100.0;
                    Log.d(""+pnum);
                    if(select.containsKey(position)) { //集合中含有该商品，更新
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(pnum));
                        select.put(position,map);
                        Log.d("update->"+select.toString());
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(pnum));
                        select.put(position,map);
                        Log.d("add->"+select.toString());
                    }
                    if(select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0.0;
                        qty = 0.0;
                        Log.d("select all->"+select.toString());
                        Collection<Object> values = select.values();
                        for(Object o :values) {
                            Log.d("select->"+o.toString());
                            Map<String,String> map = (Map<String, String>) o;
                            if(!"0".equals(map.get("number").toString())) {
                                id.add(map.get("sid").toString());
                                num.add(map.get("number").toString());
                                amt += Double.parseDouble(map.get("amt").toString());
                                qty += Double.parseDouble(map.get("number").toString());
                            }
                        }
                        Log.d("id->"+id.toString());
                        Log.d("num->"+num.toString());
                        Log.d("amt->"+ amt);
                        Log.d("qty->"+ amt);
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }
                } else {
                    Toast.makeText(context, "已到最小值", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per product in the list given to the constructor.
        return data.size();
    }

    /**
     * The fields are package-private so the binder in this package can assign and clear them.
     * ButterKnife.bind fills them when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_name_tv)
        TextView tvName; //商品名称
        @BindView(R.id.item_product_info_tv)
        TextView tvInfo; //商品信息
        @BindView(R.id.item_product_number_show_tv)
        TextView tvShowNum;
        @BindView(R.id.item_product_add_iv)
        ImageView ivAdd;
        @BindView(R.id.item_product_reduce_iv)
        ImageView ivReduce;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Sets the listener that both click handlers report to; it is called on every accepted add or
     * reduce.
     */
    public void setOnItemClickListener(ClickListener click) {
        this.clickListener = click;
    }
}
