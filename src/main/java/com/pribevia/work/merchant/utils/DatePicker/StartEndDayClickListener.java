package com.pribevia.work.merchant.utils.DatePicker;

/**
 * Told when the start day of a range is picked, and when its end day is.
 */
public interface StartEndDayClickListener {

    void startDayClicked(Item startItem, int startDay);

    void endDayClicked(Item startItem, int startDay, Item endItem, int endDay);
}
