/*
 * Adds an order amount, read from order_amount, to a FeeTitleBean fee row.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class FeeOrderBean extends FeeTitleBean {
    @SerializedName("order_amount")
    public String order;
}
