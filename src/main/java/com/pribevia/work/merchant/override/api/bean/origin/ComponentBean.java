/*
 * Holds two strings read from the pkg and cls JSON keys.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ComponentBean extends BaseBean {

    @SerializedName("pkg")
    public String pkg;
    @SerializedName("cls")
    public String cls;

}
