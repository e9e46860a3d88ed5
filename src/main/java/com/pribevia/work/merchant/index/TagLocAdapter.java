/*
 * Backs a multi-select list of Source rows in which row 0 excludes all the others. The caller's
 * list of ids is kept as selectData. Each onlyAddAll appends rows, marks every row whose id
 * appears in that list (or row 0 when the list is empty) and refreshes, while clearAndAddAll
 * resets rows and marks first. getView reads the marks from index, which addSelected, the remove
 * methods and isItemSelected edit or query without redrawing.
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

/*
 * Tag Adapter
 */
public class TagLocAdapter extends BaseAdapter {
    private final List<Source> mDataList;
    private final Context mContext;
    List<String> selectData = new ArrayList<>();

    public TagLocAdapter(Context mContext, List<String> selectData) {
        this.mContext = mContext;
        mDataList = new ArrayList<>();
        // The caller's list itself is kept, not copied, so later changes to it are seen by the
        // next initData. It must not be null, because initData calls size on it.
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
     * Selected positions used as a set, with each key mapping to itself.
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

    public void onlyAddAll(List<Source> result) {
        mDataList.addAll(result);
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        if (selectData.size() > 0) {
            // Checks every id against every row, so each row carrying a listed id is marked.
            // Example: selectData ["7"] over rows with ids "3" and "7" marks position 1. This runs
            // over the whole list on each append, so matches are marked again while existing marks
            // stay.
            for (int i = 0; i < selectData.size(); i++) {
                for (int j = 0; j < mDataList.size(); j++) {
                    if (selectData.get(i).equals(mDataList.get(j).getId())) {
                        index.put(j, j);
                    }
                }
            }
        } else {
            index.put(0, 0);
        }
    }

    /**
     * Clears the rows and index, so only the preselection from selectData applies to the new list.
     */
    public void clearAndAddAll(List<Source> result) {
        mDataList.clear();
        index.clear();
        onlyAddAll(result);
    }

    /**
     * Row 0 and the other rows exclude each other. From {2, 3}, addSelected(0) gives {0}, then
     * addSelected(4) gives {4}, and addSelected(5) after that gives {4, 5}. No redraw happens
     * here.
     */
    public void addSelected(int position) {
        //包括0
        if (position == 0) {
            index.clear();
            index.put(0, 0);
        } else {
            //其它，去除0，然后加上此选择
            index.remove(0);
            index.put(position, position);
        }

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
