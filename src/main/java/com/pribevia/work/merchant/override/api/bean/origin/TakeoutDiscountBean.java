/*
 * Holds a titled discount, with start_price and end_price mapped to min and max.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class TakeoutDiscountBean extends BaseBean {

    public String title;
    public String discount;
    @SerializedName("start_price")
    public String min;
    @SerializedName("end_price")
    public String max;

    /**
     * The only constructor takes the title; the other fields stay null until they are set or
     * deserialized.
     */
    public TakeoutDiscountBean(String title) {
        this.title = title;
    }

}
