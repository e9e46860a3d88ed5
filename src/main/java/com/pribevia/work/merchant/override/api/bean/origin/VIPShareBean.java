/*
 * Carries share content: title, desc as describe, a path, a url and an icon, each read as a
 * string.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VIPShareBean extends ParameterBean {

    @SerializedName("title") public String title;
    @SerializedName("desc") public String describe;
    @SerializedName("path") public String path;
    @SerializedName("url") public String url;
    @SerializedName("icon") public String icon;
}
