/*
 * Backs a single-select list of Store rows preselected by one id. onlyAddAll appends rows and,
 * only while index is empty, runs initData to mark the rows whose id equals selectData, or row 0
 * when selectData is empty. clearAndAddAll empties rows and marks first, so the preselection runs
 * again on the new list. getView draws each row from index, and addSelected keeps one position;
 * neither it nor the remove methods redraw, so callers refresh the list themselves.
 */
package com.pribevia.work.merchant.index;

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
 * Tag Adapter
 */
public class TagStoreAdapter extends BaseAdapter {
    private final List<Store> mDataList;
    private final Context mContext;
    /**
     * Id of the store to preselect. An empty string selects row 0 instead, and null makes initData
     * throw at equals.
     */
    String selectData;

    public TagStoreAdapter(Context mContext, String selectData) {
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

    /**
     * Selected positions used as a set; each key maps to itself.
     */
    Map<Integer, Integer> index = new HashMap<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_dialog_ry, null);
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
     * Adds rows; the preselection is applied only while nothing is selected, so earlier marks remain.
     */
    public void onlyAddAll(List<Store> result) {
        mDataList.addAll(result);
        if (index.isEmpty()) {
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * index is cleared along with the rows, so the preselection is applied to the new rows.
     */
    public void clearAndAddAll(List<Store> result) {
        mDataList.clear();
        index.clear();
        onlyAddAll(result);
    }

    private void initData() {
        if (!"".equals(selectData)) {
            // Example: selectData "12" over rows with ids "5" and "12" marks position 1. With no
            // match, index stays empty, so the next onlyAddAll tries again over the longer list.
            for (int j = 0; j < mDataList.size(); j++) {
                if (selectData.equals(mDataList.get(j).getId())) {
                    index.put(j, j);
                }
            }
        } else {
            index.put(0, 0);
        }
    }

    /**
     * Clears every mark first, so exactly one row is selected afterwards.
     */
    public void addSelected(int position) {
        index.clear();
        index.put(position, position);
    }

    public void removeSelected(int position) {
        if (index.containsKey(position)) {
            index.remove(position);
        }
    }

    public void removeSelected() {
        index.clear();
    }

    public boolean isItemSelected(int position) {
        return index.containsKey(position);
    }


}
