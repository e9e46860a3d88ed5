/*
 * Maps a service entry: the JSON keys title, content, num and input_time go to name, describe,
 * count and date; pic, duration and address keep their names.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ServiceBean extends ParameterBean {

    @SerializedName("title")
    public String name;
    public String pic;
    public String duration;
    @SerializedName("content")
    public String describe;
    public String address;
    @SerializedName("num")
    public String count;
    @SerializedName("input_time")
    public String date;

}
