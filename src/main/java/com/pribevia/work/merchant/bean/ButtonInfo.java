/*
 * Describes a button read from JSON: title, icon and url, an optional confirm dialog, nested
 * params, a free-form param map and an eventType, on top of whatever ParameterBean declares.
 */
package com.pribevia.work.merchant.bean;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.Map;

public class ButtonInfo extends ParameterBean{

    public String title;
    @SerializedName("icon") public String iconUrl;
    public String url;

    @SerializedName("confirm") public DialogInfo dialog;
    public static class DialogInfo{
        public String msg;
        public String cancel;
        public String confirm;
    }

    public Params params;



    public Map<String,Object> param;
    public String eventType;
}
