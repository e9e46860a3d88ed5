/*
 * Shows Source rows with highlighted choices: getView styles each row by whether its position is a
 * key in index. onlyAddAll appends rows, has initData mark the rows whose type equals the
 * constructor's type, or row 0 when that type is empty, and then refreshes. addSelected, the
 * remove methods and isItemSelected edit or query index without redrawing.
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
import com.pribevia.work.merchant.bean.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceAdapter extends BaseAdapter {
    Context context;
    List<Source> result;
    String type;

    public SourceAdapter(Context context, String type) {
        this.context = context;
        result = new ArrayList<>();
        this.type = type;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Selected positions used as a set: each key maps to itself, and getView only checks
     * containsKey.
     */
    Map<Integer, Integer> index = new HashMap<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_dialog_ry, null);
        TextView tv = view.findViewById(R.id.item_dialog_name_tv);
        ImageView item_dialog_name_iv = view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout item_dialog_name_rl = view.findViewById(R.id.item_dialog_name_rl);
        tv.setText(result.get(position).getName());
        if (index.containsKey(position)) {
            item_dialog_name_rl.setBackgroundResource(R.drawable.find_tv_bg);
            tv.setTextColor(Color.parseColor("#FF8D26"));
            item_dialog_name_iv.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows hide the icon with INVISIBLE rather than GONE, so it keeps its space
            // and the row keeps the same size as a selected one.
            item_dialog_name_rl.setBackgroundResource(R.drawable.dialog_select_no);
            tv.setTextColor(Color.parseColor("#989898"));
            item_dialog_name_iv.setVisibility(View.INVISIBLE);
        }
        return view;

    }


    public void onlyAddAll(List<Source> result) {
        this.result.addAll(result);
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        // type must not be null, since "".equals(null) is false and type.equals would then throw.
        // Example: type "A" over rows typed B, A, A marks positions 1 and 2, and marks from
        // earlier calls stay.
        if (!"".equals(type)) {
            for (int i = 0; i < result.size(); i++) {
                if (type.equals(result.get(i).getType())) {
                    index.put(i, i);
                }
            }
        } else {
            index.put(0, 0);
        }
    }

    /**
     * Leaves exactly one selection. Like the remove methods, it does not call
     * notifyDataSetChanged, so the caller must do so for rows to redraw.
     */
    public void addSelected(int position) {
        //清除所有选择，然后加上此选择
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
