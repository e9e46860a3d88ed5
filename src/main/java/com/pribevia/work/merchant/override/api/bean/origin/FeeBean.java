/*
 * A base fee row with a unit, a label and a distance read from distance_amount; FeeTitleBean and
 * FeeTimeBean build on it.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class FeeBean extends BaseBean {
    public String unit;
    @SerializedName("distance_amount")
    public String distance;
    public String label;
}
