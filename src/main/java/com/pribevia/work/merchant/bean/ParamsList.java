/*
 * One entry with a title, an icon read from the key icon into iconUrl, a url, a free-form param
 * map and an eventType, extending ParameterBean.
 */
package com.pribevia.work.merchant.bean;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.Map;

public class ParamsList extends ParameterBean{
    public String title;
    @SerializedName("icon") public String iconUrl;
    public String url;

    public Map<String,Object> param;
    public String eventType;
}
