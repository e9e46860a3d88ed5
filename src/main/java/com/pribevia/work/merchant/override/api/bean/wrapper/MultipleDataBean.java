/*
 * Multi-person order payload: Gson maps interval, delayed and items, and the two long fields start
 * with defaults of 30000 and 6000.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.MultipleBean;

import java.util.List;

/**
 * <p>多人下单Bean
 */
public class MultipleDataBean extends BaseBean {

    /**
     * 30 * 1000 evaluates to 30000 as an int and widens to long; the units are not stated in this
     * class.
     */
    @SerializedName("interval")
    public long interval = 30 * 1000;

    @SerializedName("delayed")
    public long delayed = 6 * 1000;

    @SerializedName("items")
    public List<MultipleBean> items;

}
