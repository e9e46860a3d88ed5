package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * Template entry; title, num and dl_url map to renamed fields.
 */
public class TemplateBean extends BaseBean {

    @SerializedName("title")
    public String name;
    public String image;
    public String url;
    @SerializedName("num")
    public String number;
    @SerializedName("dl_url")
    public String address;

}
