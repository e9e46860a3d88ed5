// Stand-in for othershe CalendarView's DateBean (com.othershe.calendarview, not served by any registry): one day as {year, month, day}.
package com.othershe.calendarview.bean;

public class DateBean {
    private final int[] solar;

    public DateBean(int[] solar) {
        this.solar = solar;
    }

    public int[] getSolar() {
        return solar;
    }
}
