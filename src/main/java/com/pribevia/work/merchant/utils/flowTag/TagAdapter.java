package com.pribevia.work.merchant.utils.flowTag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Store tags of a FlowTagLayout; row 0 ("不限") excludes the others.
 */
public class TagAdapter extends BaseAdapter {
    private final List<Store> mDataList;
    private final Context mContext;
    private final List<String> selectData;

    /**
     * Selected positions; values mirror keys and are never read.
     */
    private final Map<Integer, Integer> index = new HashMap<>();

    public TagAdapter(Context mContext, List<String> selectData) {
        this.mContext = mContext;
        mDataList = new ArrayList<>();
        this.selectData = selectData;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_ry, null);
        TextView tv = view.findViewById(R.id.item_dialog_name_tv);
        ImageView item_dialog_name_iv = view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout item_dialog_name_rl = view.findViewById(R.id.item_dialog_name_rl);
        tv.setText(mDataList.get(position).getName());
        if (index.containsKey(position)) {
            item_dialog_name_rl.setBackgroundResource(R.drawable.find_tv_bg);
            tv.setTextColor(Color.parseColor("#FF8D26"));
            item_dialog_name_iv.setVisibility(View.VISIBLE);
        } else {
            item_dialog_name_rl.setBackgroundResource(R.drawable.dialog_select_no);
            tv.setTextColor(Color.parseColor("#989898"));
            item_dialog_name_iv.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Adds the stores and marks those whose id is in selectData, or row 0 when none is.
     */
    public void onlyAddAll(List<Store> result) {
        mDataList.addAll(result);
        for (String id : selectData) {
            for (int j = 0; j < mDataList.size(); j++) {
                if (id.equals(mDataList.get(j).getId())) index.put(j, j);
            }
        }
        if (index.isEmpty()) index.put(0, 0);
        notifyDataSetChanged();
    }

    /**
     * Row 0 clears every other pick; any other row drops row 0 and joins the picks.
     */
    public void addSelected(int position) {
        if (position == 0) {
            index.clear();
        } else {
            index.remove(0);
        }
        index.put(position, position);
    }

    public void removeSelected(int position) {
        index.remove(position);
    }

    public boolean isItemSelected(int position) {
        return index.containsKey(position);
    }
}
