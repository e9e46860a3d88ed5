package com.pribevia.work.merchant.utils.DatePicker;

/**
 * One month of the date range picker list.
 */
public class Item {

    private final int year;

    private final int month;

    public Item(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
