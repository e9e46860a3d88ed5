/*
 * Maps a print payload from JSON: heading texts, a QR link and rows of key/value data.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.LinkedHashMap;
import java.util.List;

public class PrintBean extends BaseBean {

    /**
     * The JSON key "button" lands in tips.
     */
    @SerializedName("button")
    public String tips;
    @SerializedName("title")
    public String title;
    @SerializedName("small_title")
    public String subtitle;
    @SerializedName("qr_url")
    public String code;
    /**
     * Each row is a LinkedHashMap, so its keys keep the order they were read in.
     */
    @SerializedName("list")
    public List<LinkedHashMap<String, ?>> items;

}
