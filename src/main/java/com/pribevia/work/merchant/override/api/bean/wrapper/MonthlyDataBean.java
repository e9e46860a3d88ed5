/*
 * Monthly package payload: Gson fills date from date, number from sum and items from actives, so
 * number holds a String, not a parsed count.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.MonthlyBean;

import java.util.List;

/**
 * 包月套餐Bean
 */
public class MonthlyDataBean extends BaseBean {

    @SerializedName("date")
    public String date;

    @SerializedName("sum")
    public String number;

    @SerializedName("actives")
    public List<MonthlyBean> items;

}
