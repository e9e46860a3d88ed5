/*
 * A package option: money from price, number from num, give from the gife key, and an int state.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class PackageBean extends BaseBean {

    @SerializedName("price")
    public String money;
    @SerializedName("num")
    public String number;
    @SerializedName("gife")
    public String give;
    @SerializedName("state")
    public int state;
}
