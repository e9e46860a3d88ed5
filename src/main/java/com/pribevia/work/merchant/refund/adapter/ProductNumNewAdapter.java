/*
 * Lists refund products and, in manager mode, lets the user pick how many of each to refund. Each
 * add or reduce click changes that row's count and recomputes the row's amt, ss and sd sums from
 * the product's price strings. It stores them in select under the row position, then re-totals
 * every non-zero entry. The totals and the id and count lists go to the NewClickListener, so the
 * listener must be set through setOnItemClickListener for any result to leave the adapter. All
 * rows share select and the total fields.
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

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductNumNewAdapter extends RecyclerView.Adapter<ProductNumNewAdapter.ViewHolder> {

    /**
     * Used only as the Toast context when a count reaches its limit.
     */
    Activity context;
    List<Product> data = new ArrayList<>();
    /**
     * Sids of picked rows with a non-zero count, rebuilt on every click. This same list object is
     * passed to getParams, so a listener that keeps it sees it cleared and refilled on the next
     * click.
     */
    List<String> id = new ArrayList<>();
    /**
     * Counts as strings, in step with id: index i of both lists comes from the same select entry.
     */
    List<String> num = new ArrayList<>();
    /**
     * Totals over select. Each click resets all four to zero and sums every entry again rather
     * than adding the change.
     */
    double qty = 0;
    double amt = 0;
    double ssMon = 0;
    double sdMon = 0;
    public NewClickListener newClickListener;
    /**
     * Only "2" enables picking. Any other value, null included, shows the product's full count
     * with both buttons disabled.
     */
    String manager;
    //进入hashmap 的数据结构 Map<String,String>
    HashMap<Integer,Object> select = new HashMap<>();

    public ProductNumNewAdapter(Activity context, List<Product> data, String manager) {
        this.context = context;
        this.data = data;
        this.manager = manager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_num_rl, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Product fields are read once per bind and captured by both click handlers, so a click
        // uses the product that was bound when the listener was set.
        final String number = data.get(position).getPro_num();

        final String price = data.get(position).getPrice();
        final String ssPrice = data.get(position).getSs_price();
        final String sdPrice = data.get(position).getSd_price();

        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvInfo.setText("商品价格: " + price + " | " + "商品总数:" + number);

        // In picking mode the shown count comes from this position's stored entry, or "0" when
        // none exists. This text is also the state the click handlers read back.
        if("2".equals(manager)){
            holder.tvShowNum.setText(select.containsKey(position) ? ((Map<String,String>) select.get(position)).get("number") : "0");
            holder.ivAdd.setEnabled(true);
            holder.ivReduce.setEnabled(true);
        }else{
            holder.tvShowNum.setText(number);
            holder.ivAdd.setEnabled(false);
            holder.ivReduce.setEnabled(false);
        }


        final String sid = data.get(position).getId();
        final String zhekou = data.get(position).getZhekou();

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current count is read back from the TextView, not from select, so the text
                // must hold a plain integer. A pro_num that is not an integer makes the next line
                // throw NumberFormatException.
                int agress = Integer.parseInt(holder.tvShowNum.getText().toString());

                // pro_num is the upper limit: with pro_num "3" and "3" shown, a click only shows
                // the Toast.
                if(agress < Integer.parseInt(number)){
                    int agress2 = agress + 1;
                    holder.tvShowNum.setText("" + agress2);

                    // amt is unit price times new count times zhekou, while ss and sd use their
                    // own unit prices without zhekou. For example, price "9.99", count 2 and
                    // zhekou "0.9" give 17.982.
                    double money =  Double.parseDouble(price) * agress2 * Double.parseDouble(zhekou) * 100 /100;
                    double ss =  Double.parseDouble(ssPrice) * agress2 * 100 /100;
                    double sd = Double.parseDouble(sdPrice) * agress2 * 100 /100;
                    com.pribevia.work.merchant.override.helper.Log.d("zhekou - >" + zhekou );
                    com.pribevia.work.merchant.override.helper.Log.d("amt - >" + money );
                    com.pribevia.work.merchant.override.helper.Log.d("ss - >" + ss );
                    com.pribevia.work.merchant.override.helper.Log.d("sd - >" + sd );

                    // Rounds half up to two decimals: 17.982 becomes round(1798.2) = 1798, then
                    // 17.98.
                    double floatAm = Math.round(money * 100) / 100.0;

                    double floatSs = Math.round(ss * 100) / 100.0;
                    double floatSd = Math.round(sd * 100) / 100.0;

                    com.pribevia.work.merchant.override.helper.Log.d("" + floatAm);
                    com.pribevia.work.merchant.override.helper.Log.d("ss - >" + floatSs );
                    com.pribevia.work.merchant.override.helper.Log.d("sd - >" + floatSd );

                    // Both branches end with a fresh map for this position holding sid, the count
                    // now shown and the three rounded sums. The old entry is replaced, not edited.
                    if(select.containsKey(position)){
                        select.remove(position);

                        Map<String,String> map = new HashMap<>();

                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(floatAm));
                        map.put("ss",String.valueOf(floatSs));
                        map.put("sd",String.valueOf(floatSd));

                        select.put(position,map);
                        com.pribevia.work.merchant.override.helper.Log.d("update->" + select.toString());
                    }else {
                        Map<String,String> map = new HashMap<>();

                        map.put("sid",sid);

                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(floatAm));
                        map.put("ss",String.valueOf(floatSs));
                        map.put("sd",String.valueOf(floatSd));
                        select.put(position,map);
                        com.pribevia.work.merchant.override.helper.Log.d("add->" + select.toString());
                    }

                    // Totals are rebuilt from every select entry, not just this row, so the sums
                    // sent cover all picked rows. The HashMap's iteration order sets the order of
                    // id and num.
                    if(select.size() > 0){
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        ssMon = 0;
                        sdMon = 0;

                        com.pribevia.work.merchant.override.helper.Log.d("select all->" + select.toString());

                        for(Object obj : select.values()){

                            com.pribevia.work.merchant.override.helper.Log.d("select->" + obj.toString());

                            Map<String,String> map = (Map<String, String>) obj;

                            // Rows reduced to 0 keep their entry but add nothing to the lists or
                            // totals.
                            if(!"0".equals(map.get("number").toString())){
                                id.add(map.get("sid").toString());
                                num.add(map.get("number").toString());
                                amt += Double.parseDouble(map.get("amt").toString());
                                qty += Double.parseDouble(map.get("number").toString());
                                ssMon += Double.parseDouble(map.get("ss").toString());
                                sdMon += Double.parseDouble(map.get("sd").toString());
                            }
                        }

                        com.pribevia.work.merchant.override.helper.Log.d("id->" + id.toString());
                        com.pribevia.work.merchant.override.helper.Log.d("num->" + num.toString());
                        com.pribevia.work.merchant.override.helper.Log.d("amt->" + amt);
                        com.pribevia.work.merchant.override.helper.Log.d("ss->" + ssMon);
                        com.pribevia.work.merchant.override.helper.Log.d("sd->" + sdMon);
                        com.pribevia.work.merchant.override.helper.Log.d("qty->" + qty);
                        com.pribevia.work.merchant.override.helper.Log.d("cli" + newClickListener);

                        // With no listener the totals are still kept in the fields but not sent.
                        // getInfo gets the four totals as strings before getParams gets the lists;
                        // qty is a double, so three items arrive as "3.0".
                        if(newClickListener!=null){
                            newClickListener.getInfo(String.valueOf(amt),String.valueOf(qty),String.valueOf(ssMon),String.valueOf(sdMon));
                            newClickListener.getParams(id, num);
                        }
                    }

                }else{
                    Toast.makeText(context,"已到最大数量",Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the add handler with 0 as the lower limit: at 0 only the Toast is shown,
                // so counts never go negative.
                int agress = Integer.parseInt(holder.tvShowNum.getText().toString());
                if(agress > 0 ){
                    int agress2 = agress - 1;
                    holder.tvShowNum.setText("" + agress2);

                    // On reduce, amt is price times count times zhekou, as in the add path.
                    double money =  Double.parseDouble(price) * agress2 * Double.parseDouble(zhekou) * 100 /100;
                    double ss =  Double.parseDouble(ssPrice) * agress2 * 100 /100;
                    double sd = Double.parseDouble(sdPrice) * agress2 * 100 /100;
                    com.pribevia.work.merchant.override.helper.Log.d("zhekou - >" + zhekou );
                    com.pribevia.work.merchant.override.helper.Log.d("amt - >" + money );
                    com.pribevia.work.merchant.override.helper.Log.d("ss - >" + ss );
                    com.pribevia.work.merchant.override.helper.Log.d("sd - >" + sd );

                    // Rounds to two decimals, as in the add path.
                    double floatAm = Math.round(money * 100) / 100.0;
                    double floatSs = Math.round(ss * 100) / 100.0;
                    double floatSd = Math.round(sd * 100) / 100.0;

                    com.pribevia.work.merchant.override.helper.Log.d("" + floatAm);
                    com.pribevia.work.merchant.override.helper.Log.d("ss - >" + floatSs );
                    com.pribevia.work.merchant.override.helper.Log.d("sd - >" + floatSd );

                    com.pribevia.work.merchant.override.helper.Log.d("" + floatAm);


                    // As in the add path, this position's entry is replaced with a fresh map. A
                    // count of 0 is stored too, and the totals step then skips it.
                    if(select.containsKey(position)){
                        select.remove(position);

                        Map<String,String> map = new HashMap<>();

                        map.put("sid",sid);

                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(floatAm));
                        map.put("ss",String.valueOf(floatSs));
                        map.put("sd",String.valueOf(floatSd));

                        select.put(position,map);
                        com.pribevia.work.merchant.override.helper.Log.d("update->" + select.toString());
                    }else {
                        Map<String,String> map = new HashMap<>();

                        map.put("sid",sid);

                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(floatAm));
                        map.put("ss",String.valueOf(floatSs));
                        map.put("sd",String.valueOf(floatSd));
                        select.put(position,map);
                        com.pribevia.work.merchant.override.helper.Log.d("add->" + select.toString());
                    }

                    // Same full re-total as the add handler, so after a reduce the listener again
                    // gets sums over all picked rows.
                    if(select.size() > 0){
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        ssMon = 0;
                        sdMon = 0;

                        com.pribevia.work.merchant.override.helper.Log.d("select all->" + select.toString());

                        for(Object obj : select.values()){

                            com.pribevia.work.merchant.override.helper.Log.d("select->" + obj.toString());

                            Map<String,String> map = (Map<String, String>) obj;

                            if(!"0".equals(map.get("number").toString())){
                                id.add(map.get("sid").toString());
                                num.add(map.get("number").toString());
                                amt += Double.parseDouble(map.get("amt").toString());
                                qty += Double.parseDouble(map.get("number").toString());
                                ssMon += Double.parseDouble(map.get("ss").toString());
                                sdMon += Double.parseDouble(map.get("sd").toString());
                            }
                        }

                        com.pribevia.work.merchant.override.helper.Log.d("id->" + id.toString());
                        com.pribevia.work.merchant.override.helper.Log.d("num->" + num.toString());
                        com.pribevia.work.merchant.override.helper.Log.d("amt->" + amt);
                        com.pribevia.work.merchant.override.helper.Log.d("qty->" + amt);

                        if(newClickListener!=null){
                            newClickListener.getInfo(String.valueOf(amt),String.valueOf(qty),String.valueOf(ssMon),String.valueOf(sdMon));
                            newClickListener.getParams(id, num);
                        }
                    }

                }else{
                    Toast.makeText(context,"已到最小值",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per product in the list given to the constructor. Because select is keyed by
        // position, its entries stay tied to row slots if that list changes.
        return data.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these package-visible fields through the matching
     * ViewBinder in this package.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_product_name_tv)
        TextView tvName;
        @BindView(R.id.item_product_info_tv)
        TextView tvInfo;
        @BindView(R.id.item_product_number_show_tv)
        TextView tvShowNum;
        @BindView(R.id.item_product_add_iv)
        ImageView ivAdd;
        @BindView(R.id.item_product_reduce_iv)
        ImageView ivReduce;

        public ViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this,view);
        }
    }


    /**
     * The click handlers call getInfo with the amt, qty, ss and sd totals first, then getParams
     * with the id and num lists.
     */
    public interface NewClickListener{
        public void getParams(List<String> id, List<String> num);
        public void getInfo(String amt, String qty, String ss, String sd);
    }

    /**
     * Stores the NewClickListener that receives totals; passing null stops the callbacks while
     * counting goes on.
     */
    public void setOnItemClickListener(NewClickListener newClickListener){
        this.newClickListener = newClickListener;
    }


}
