/*
 * Adds text content and an image, read from the pic key, to ParameterBean.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class MessageBean extends ParameterBean {
    public String content;
    @SerializedName("pic")
    public String image;
}
