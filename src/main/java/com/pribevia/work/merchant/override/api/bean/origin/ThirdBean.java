/*
 * Maps a third-party option: a price, a description, three boolean flags, a rule, a power value
 * and a list of ThirdItemBean rows.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThirdBean extends ParameterBean {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("price")
    public String price;
    @SerializedName("describe")
    public String describe;
    @SerializedName("state")
    public boolean state;
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("visible")
    public boolean visible;
    @SerializedName("rule")
    public String rule;
    @SerializedName("items")
    public List<ThirdItemBean> items;

    @SerializedName("power")
    public String power;

    /**
     * This default hint string remains in place unless the deserialized input supplies tips.
     */
    @SerializedName("tips")
    public String tips = "上下点击设置配送优先权";

}
