/*
 * Shows big store categories, and each row holds a nested, non-scrolling list of its small
 * categories. onBindViewHolder marks the big row whose id equals sid. It also gives the row a
 * fresh TypeChooseSmaAdapter built from that category's small list, the same sid and the big name.
 * A tap on a small row comes back through that adapter, is saved in storeid and storename, and is
 * passed on with the big name through onStore. A tap on the big row itself goes to onItemClick.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.NoScroLayparams;

import java.util.ArrayList;
import java.util.List;

public class TypeChooseAdapter extends RecyclerView.Adapter<TypeChooseAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    List<StoreType> storeData = new ArrayList<>();
    Context context;
    String sid;
    String storeid = "";
    String storename = "";

    public TypeChooseAdapter(Context context, List<StoreType> storeData, String sid) {
        this.context = context;
        this.storeData = storeData;
        this.sid = sid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager_big_choose, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The decoration and the layout manager are set once per holder here, not on bind, so
        // rebinding does not stack another divider.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        viewHolder.rySma.addItemDecoration(divider);
        // Scrolling is turned off on the inner list's layout manager, so the inner list does not
        // scroll by itself.
        NoScroLayparams layoutManager = new NoScroLayparams(context);
        layoutManager.setScrollEnabled(false);
        viewHolder.rySma.setLayoutManager(layoutManager);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String classname = storeData.get(position).getClassname();
        holder.tvName.setText(classname);
        // sid is compared with the big id and is also passed down to the small rows, so one id can
        // mark either a big row or one of its small rows.
        if (sid.equals(storeData.get(position).getId())) {
            holder.ivshow.setImageResource(R.mipmap.choose_y);
        } else {
            holder.ivshow.setImageResource(R.mipmap.choose_n);
        }
        List<StoreType.SmaClass> storeSmaData = storeData.get(position).getSmaclass();
        // A new inner adapter is made on every bind, so the small list always matches the category
        // at this position.
        TypeChooseSmaAdapter adapter = new TypeChooseSmaAdapter(context, storeSmaData, sid, classname);
        holder.rySma.setAdapter(adapter);
        adapter.setOnItemClickListener(new TypeChooseSmaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String bigName) {
                storeid = storeSmaData.get(position).getId();
                storename = storeSmaData.get(position).getClassname();
                Log.d(bigName);
                // Unlike the big-row click below, this call has no null check, so a listener must
                // be set before any small row is tapped.
                mOnItemClickListener.onStore(storeid, storename, bigName);
            }
        });
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int realPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, realPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return storeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_choose_type_big_name)
        TextView tvName;
        @BindView(R.id.item_choose_type_show)
        ImageView ivshow;
        @BindView(R.id.item_choose_type_ry_sma)
        RecyclerView rySma;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);


        void onStore(String id, String name, String bigName);
    }

}
