/*
 * Renders a list of DateOrdBean items as chips and highlights those whose key is in a selection
 * set. The set starts with the constructor's type string, if it is not empty. addPos replaces the
 * set with one item's key, removePos drops one key, removeAll empties the set and reset restores
 * the initial type. Each of these then calls notifyDataSetChanged, so the list rebinds and getView
 * recolours every row.
 */
package com.pribevia.work.merchant.index.present;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.DateOrdBean;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DateOrdBean> mData;
    /**
     * Holds the keys of the selected items. Rows are matched by each item's key, not its position,
     * so the selection follows the item if mData is reordered.
     */
    private final Set<String> mCache = new HashSet<>();
    private final String mType;

    public ChooseAdapter(Context context, String type, List<DateOrdBean> data) {
        mContext = context;
        mData = data;
        mType = type;
        initFilter();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateOrdBean data = mData.get(position);
        // Inflates a fresh view on every call and ignores convertView, so no state from a recycled
        // row can carry over.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_date_ry, parent, false);
        RelativeLayout date_ll = (RelativeLayout) itemView.findViewById(R.id.item_date_ll);
        TextView date_tv = (TextView) itemView.findViewById(R.id.item_date_tv);
        ImageView iv_cha = (ImageView) itemView.findViewById(R.id.iv_cha);
        date_tv.setText(data.val);
        // Selected rows get orange text, the find_tv_bg background and a visible iv_cha icon.
        // Other rows get grey text and a grey background, and the icon is gone.
        if (mCache.contains(data.key)) {
            date_ll.setBackgroundResource(R.drawable.find_tv_bg);
            date_tv.setTextColor(Color.parseColor("#FF8D26"));
            iv_cha.setVisibility(View.VISIBLE);
        } else {
            date_ll.setBackgroundResource(R.drawable.shape_grey);
            date_tv.setTextColor(Color.parseColor("#999999"));
            iv_cha.setVisibility(View.GONE);
        }
        return itemView;
    }

    public void addPos(int position) {
        try {
            // Clearing first makes the selection single: addPos(2) after addPos(0) leaves only
            // item 2's key.
            mCache.clear();
            mCache.add(mData.get(position).key);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void removePos(int position) {
        try {
            // An out-of-range position throws inside the try and is only logged; the list is still
            // refreshed.
            mCache.remove(mData.get(position).key);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void removeAll() {
        try {
            mCache.clear();
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void reset() {
        try {
            initFilter();
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initFilter() {
        try {
            mCache.clear();
            // A null or empty type means nothing starts selected.
            if (!TextUtils.isEmpty(mType)) {
                mCache.add(mType);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
