/*
 * Extends InfoBean with a color read from the colour key, a picture and a brief.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CaseInfoBean extends InfoBean {

    @SerializedName("colour")
    public String color;

    public String pic;
    public String brief;

}
