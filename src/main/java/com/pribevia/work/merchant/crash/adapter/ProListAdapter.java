/*
 * Shows a list of order groups, each row holding a title and its own nested list of items.
 * Holder's constructor binds the row views through ButterKnife, and onCreateViewHolder inflates
 * one row layout for every view type. onBindViewHolder then sets the title and gives the row's
 * inner RecyclerView a ProAdapter over that group's items, passing flag through unchanged.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.NewOrder;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

//加菜订单列表 adapter
public class ProListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in, not copied, and both getItemCount and onBindViewHolder read it directly.
     */
    private final List<NewOrder.InfoBeanX.InfoBeanList> data;
    private final Collection<String> MULTIPLE = new HashSet<>();
    private final Context context;
    /**
     * Handed unchanged to every nested ProAdapter.
     */
    private final String flag;

    public ProListAdapter(Context context, List<NewOrder.InfoBeanX.InfoBeanList> data, String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;

    }

    //inflate views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.item_order_addfoot, parent, false);

        return new ViewHolder(view);
    }

    //show item
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(data.get(position).title);
        // A new layout manager and adapter are set on every bind, so a recycled row drops the
        // previous group's items and shows only this position's list.
        viewHolder.recyc.setLayoutManager(new LinearLayoutManager(context));
        List<NewOrder.InfoBeanX.InfoBean> list=data.get(position).list;
        viewHolder.recyc.setAdapter(new ProAdapter(context, list, flag));

    }


    public class ViewHolder extends Holder {

        // bound by ProListAdapter$ViewHolder$$ViewBinder
        TextView tvTitle;
        RecyclerView recyc;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder<T> extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            // Fills the subclass's view fields during construction, so tvTitle and recyc are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns the element of the given list at the position, throwing as List.get does when
         * the position is out of range.
         */
        public T update(List<T> data, int position) {
            return data.get(position);
        }
    }
}
