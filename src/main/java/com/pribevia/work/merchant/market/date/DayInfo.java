package com.pribevia.work.merchant.market.date;

/**
 * One cell of a month in DatePopupWindow: its date ("yyyy-M-d", empty for the blanks before the
 * first day), the text shown and whether it can be picked.
 */
public class DayInfo {

    private final String date;

    private final String name;

    private final boolean enable;

    public DayInfo(String date, String name, boolean enable) {
        this.date = date;
        this.name = name;
        this.enable = enable;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }
}
