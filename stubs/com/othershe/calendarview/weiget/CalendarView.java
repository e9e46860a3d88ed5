// Stand-in for othershe CalendarView (com.othershe.calendarview, not served by any registry): a month grid with week header, paged by lastMonth/nextMonth; days in the available range can be chosen.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

public class CalendarView extends LinearLayout {
    private int[] start = {1900, 1}, end = {2049, 12}, initDate, singleDate, shown;
    private int[] availableStart, availableEnd;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
        return result;
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + (date.length > 2 ? date[2] : 0);
    }

    /** The months that can be shown, "yyyy.M". */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        return this;
    }

    /** The days that can be chosen, "yyyy.M.d"; the others are shown greyed. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        availableStart = parse(startDate);
        availableEnd = parse(endDate);
        return this;
    }

    public CalendarView setInitDate(String date) {
        initDate = parse(date);
        return this;
    }

    public CalendarView setSingleDate(String date) {
        singleDate = parse(date);
        return this;
    }

    public void init() {
        show(initDate != null ? initDate : singleDate != null ? singleDate : CalendarUtil.getCurrentDate());
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void lastMonth() {
        page(-1);
    }

    public void nextMonth() {
        page(1);
    }

    private void page(int step) {
        if (shown == null) return;
        int months = shown[0] * 12 + shown[1] - 1 + step;
        int[] month = {months / 12, months % 12 + 1};
        if (key(month) < key(start) || key(month) > key(end)) return;
        show(month);
        if (pagerChangeListener != null) pagerChangeListener.onPagerChanged(month);
    }

    private boolean available(int[] day) {
        return (availableStart == null || key(day) >= key(availableStart)) && (availableEnd == null || key(day) <= key(availableEnd));
    }

    private void show(int[] month) {
        shown = new int[]{month[0], month[1]};
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month[0], month[1] - 1, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1, days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String week = "日一二三四五六";
        LinearLayout row = null;
        for (int cell = -7; cell < 42; cell++) {
            if ((cell + 7) % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            int day = cell - offset + 1;
            if (cell < 0) {
                view.setText(week.substring(cell + 7, cell + 8));
            } else if (day >= 1 && day <= days) {
                final int[] date = {month[0], month[1], day};
                view.setText(String.valueOf(day));
                view.setEnabled(available(date));
                view.setTextColor(!view.isEnabled() ? Color.LTGRAY : Color.BLACK);
                if (singleDate != null && singleDate.length > 2 && key(singleDate) == key(date)) {
                    view.setBackgroundColor(Color.parseColor("#FF9900"));
                    view.setTextColor(Color.WHITE);
                }
                view.setOnClickListener(v -> {
                    singleDate = date;
                    show(shown);
                    if (singleChooseListener != null) singleChooseListener.onSingleChoose(v, new DateBean(date));
                });
            }
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
