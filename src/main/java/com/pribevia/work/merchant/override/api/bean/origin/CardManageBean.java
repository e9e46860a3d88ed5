/*
 * Maps a card record whose JSON keys differ from the field names: phone into name, openType into
 * type, openProfit into profit, label into flag, and startTime and endTime into start and end.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CardManageBean extends ParameterBean {

    @SerializedName("phone")
    public String name;
    @SerializedName("openType")
    public String type;
    @SerializedName("openProfit")
    public String profit;
    @SerializedName("label")
    public String flag;
    @SerializedName("startTime")
    public String start;
    @SerializedName("endTime")
    public String end;

}
