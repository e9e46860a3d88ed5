package com.pribevia.work.merchant.utils.DatePicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One row per month (Item.month counts from 1): its title and its days under their weekdays;
 * tapping a day goes to the Controler, which keeps the range.
 */
public class DatePickerListAdapter extends BaseAdapter {

    private final Context context;

    private final ArrayList<Item> items;

    private final Controler controler;

    public DatePickerListAdapter(Context context, ArrayList<Item> items, Controler controler) {
        this.context = context;
        this.items = items;
        this.controler = controler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Item item = items.get(position);
        final float density = context.getResources().getDisplayMetrics().density;
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.addView(text(item.getYear() + "年" + item.getMonth() + "月", Color.parseColor("#333333")),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(item.getYear(), item.getMonth() - 1, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + count; i++) {
            if (0 == i % 7) {
                row = new LinearLayout(context);
                month.addView(row);
            }
            final int day = i - blanks + 1;
            TextView cell = text(day > 0 ? String.valueOf(day) : "", Color.parseColor("#333333"));
            if (day > 0) {
                if (controler.isEdge(item, day)) {
                    cell.setTextColor(Color.WHITE);
                    cell.setBackgroundColor(Color.parseColor("#FF8D26"));
                } else if (controler.isInside(item, day)) {
                    cell.setBackgroundColor(Color.parseColor("#FFE8D4"));
                }
                cell.setOnClickListener(v -> controler.onDayClicked(item, day));
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        }
        // The last week is filled up so its days keep their column widths.
        for (int i = (blanks + count) % 7; i > 0 && i < 7; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        }
        return month;
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(color);
        return view;
    }
}
