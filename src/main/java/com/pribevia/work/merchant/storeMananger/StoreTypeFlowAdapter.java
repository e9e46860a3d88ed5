/*
 * Feeds store categories to any host that takes a BaseAdapter and marks the selected rows with a
 * highlight style. The index map holds the selected positions. Whenever items are added, initData
 * fills it from selectData in "big" mode or from the typeId list in any other mode. addSelected,
 * addChooseSelected and the two removeSelected methods let the caller change the selection, and
 * isItemSelected reads it. None of them redraws, so the caller must call notifyDataSetChanged to
 * show a change.
 */
package com.pribevia.work.merchant.storeMananger;

import android.annotation.SuppressLint;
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
import com.pribevia.work.merchant.bean.StoreType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypeFlowAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<StoreType> mDataList;
    Map<Integer, Integer> index = new HashMap<>();
    String selectData = "";
    List<String> typeId = new ArrayList<>();
    String flag;

    public StoreTypeFlowAdapter(Context context, String selectData, String flag, List<String> typeId) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.selectData = selectData;
        this.typeId = typeId;
        this.flag = flag;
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

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so convertView is not reused and no view state
        // carries over between rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_ry, null);
        TextView textView = view.findViewById(R.id.item_dialog_name_tv);

        ImageView ivName = view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout linearLayout = view.findViewById(R.id.item_dialog_name_rl);

        String classname = mDataList.get(position).getClassname();
        textView.setText(classname);
        if (index.containsKey(position)) {
            linearLayout.setBackgroundResource(R.drawable.find_tv_bg);
            textView.setTextColor(Color.parseColor("#FF8D26"));
            ivName.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setBackgroundResource(R.drawable.dialog_select_no);
            textView.setTextColor(Color.parseColor("#989898"));
            // INVISIBLE, unlike GONE, keeps the icon's space in the row layout.
            ivName.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * initData only adds keys and never clears index; clearAndAddAll clears it before adding the
     * new list.
     */
    public void onlyAddAll(List<StoreType> list) {
        mDataList.addAll(list);
        initData();
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<StoreType> list) {
        mDataList.clear();
        index.clear();
        // index is cleared first so that positions from the old list cannot mark rows in the new
        // one.
        onlyAddAll(list);
    }

    private void initData() {
        // Big mode marks each row whose id equals selectData, or row 0 when selectData is empty;
        // e.g. a selectData equal to the id of row 2 gives {2}.
        if ("big".equals(flag)) {
            //大类
            if (!"".equals(selectData)) {
                for (int i = 0; i < mDataList.size(); i++) {
                    String one = selectData;
                    String two = mDataList.get(i).getId();

                    if (one.equals(two)) {
                        index.put(i, i);
                    }
                }
            } else {
                index.put(0, 0);
            }
        } else {
            // Other modes mark every row whose id appears in typeId, so ids {a, c} over rows a, b,
            // c give {0, 2}. Ids with no match add nothing, and an empty typeId marks row 0.
            if (typeId.size() > 0) {
                //小类
                for (int j = 0; j < typeId.size(); j++) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        String one = typeId.get(j);
                        String two = mDataList.get(i).getId();

                        if (one.equals(two)) {
                            index.put(i, i);
                        }
                    }
                }
            } else {
                index.put(0, 0);
            }
        }

    }

    /**
     * Single selection: replaces whatever is selected with position.
     */
    public void addSelected(int position) {
        index.clear();
        index.put(position, position);
    }

    /**
     * Row 0 is exclusive: choosing it leaves {0}, and choosing any other row drops 0, so {0} then
     * 3 gives {3}, and {3} then 5 gives {3, 5}.
     */
    public void addChooseSelected(int position) {
        if (position == 0) {
            index.clear();
            index.put(0, 0);
        } else {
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
