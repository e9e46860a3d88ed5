// Stand-in for othershe CalendarView's OnPagerChangeListener (com.othershe.calendarview, not served by any registry): date is {year, month}.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
