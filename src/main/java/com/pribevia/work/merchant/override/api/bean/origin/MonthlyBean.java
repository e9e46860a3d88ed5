/*
 * A monthly row on ParameterBean whose field names differ from their keys: time is num, money is
 * commission, total is price, name is phone and flag is label.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MonthlyBean extends ParameterBean {
    @SerializedName("num")
    public String time;
    @SerializedName("commission")
    public String money;
    @SerializedName("price")
    public String total;
    @SerializedName("phone")
    public String name;
    @SerializedName("label")
    public String flag;
}
