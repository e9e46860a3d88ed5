/*
 * A ParameterBean with display strings such as background, font colour, title and tips, all kept
 * as text.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MarketIndexBean extends ParameterBean {
    public String backgroundImg,background, fontColor, state, title, content, name,type;
    @SerializedName("tips")
    public String tips;
}
