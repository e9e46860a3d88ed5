package com.pribevia.work.merchant.utils.DatePicker;

import java.util.ArrayList;

/**
 * Holds the range picked in the month list: a tap starts a range, a later day ends it, and a tap
 * after a finished range (or before the start) starts a new one.
 */
public class Controler {

    private final ArrayList<Item> items;

    private DatePickerListAdapter adapter;

    private StartEndDayClickListener listener;

    private Item startItem, endItem;

    private int startDay, endDay;

    public Controler(ArrayList<Item> items) {
        this.items = items;
    }

    public void setDatePickerListAdapter(DatePickerListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListener(StartEndDayClickListener listener) {
        this.listener = listener;
    }

    void onDayClicked(Item item, int day) {
        if (null == startItem || null != endItem || order(item, day) <= order(startItem, startDay)) {
            startItem = item;
            startDay = day;
            endItem = null;
            if (null != listener) listener.startDayClicked(item, day);
        } else {
            endItem = item;
            endDay = day;
            if (null != listener) listener.endDayClicked(startItem, startDay, endItem, endDay);
        }
        if (null != adapter) adapter.notifyDataSetChanged();
    }

    boolean isEdge(Item item, int day) {
        return (item == startItem && day == startDay) || (item == endItem && day == endDay);
    }

    boolean isInside(Item item, int day) {
        return null != endItem && order(item, day) > order(startItem, startDay)
                && order(item, day) < order(endItem, endDay);
    }

    private long order(Item item, int day) {
        return (items.indexOf(item) * 100L) + day;
    }
}
