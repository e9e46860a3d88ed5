/*
 * A ParameterBean with message display fields. type defaults to -1 and player to 1, so a parse
 * that omits those keys keeps these values instead of 0.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MultipleBean extends ParameterBean {
    @SerializedName("type")
    public int type=-1;
    @SerializedName("local")
    public int local;
    @SerializedName("content")
    public String content;
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    @SerializedName("sound")
    public String sound;
    @SerializedName("player")
    public int player=1;
}
