package com.pribevia.work.merchant.market.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CalendarUtil {

    /**
     * "2024-3-5" to "2024-03-05"; text that is no date comes back unchanged.
     */
    public static String FormatDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
