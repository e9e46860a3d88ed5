/*
 * Extends ProductBean with push_id and the per-push counters total, open and buy, plus title,
 * description and date, all held as strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class PushMineBean extends ProductBean {

    @SerializedName("push_id")
    public String pid;
    @SerializedName("total")
    public String total;
    @SerializedName("open")
    public String open;
    @SerializedName("buy")
    public String buy;
    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;
    @SerializedName("date")
    public String date;

}
