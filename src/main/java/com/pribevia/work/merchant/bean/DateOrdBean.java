package com.pribevia.work.merchant.bean;

/**
 * Order date filter option: key is sent back as the filter, val is shown.
 */
public class DateOrdBean {

    public String key;

    public String val;

}
