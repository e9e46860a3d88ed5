package com.pribevia.work.merchant.market.date;

import java.util.List;

/**
 * One month of DatePopupWindow: its title and its cells, blanks first so the days fall under
 * their weekday.
 */
public class DateInfo {

    private final String date;

    private final List<DayInfo> list;

    public DateInfo(String date, List<DayInfo> list) {
        this.date = date;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public List<DayInfo> getList() {
        return list;
    }
}
