/*
 * A fee row that adds a time window, read from start_time and end_time, to the FeeBean fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class FeeTimeBean extends FeeBean {
    @SerializedName("start_time")
    public String start;
    @SerializedName("end_time")
    public String end;
}
