/*
 * Carries a push statistics page: header title, totals, date, image, description, number, range, a
 * list of note rows, an id and the time choices.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.TimeBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class PushRecordDataBean extends BaseBean {
    //头部标题
    @SerializedName("title")
    public String title;
    /**
     * Totals are kept as Strings, so they arrive as text and are not parsed into numbers here.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("cumulative")
    public String cumulative;
    @SerializedName("date")
    public String date;
    @SerializedName("image")
    public String image;
    @SerializedName("describe")
    public String describe;
    @SerializedName("number")
    public String number;
    @SerializedName("range")
    public String range;
    /**
     * Each note row is a free-form string map read from the notes key, so the Java name differs
     * from the JSON key.
     */
    @SerializedName("notes")
    public List<Map<String,String>> records;
    @SerializedName("id")
    public String id;
    
    
    /**
     * Time choices as TimeBean entries, null when times is absent.
     */
    @SerializedName("times")
    public List<TimeBean> times;
}
