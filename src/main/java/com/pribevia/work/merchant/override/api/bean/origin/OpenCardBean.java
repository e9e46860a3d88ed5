/*
 * Card purchase settings: an int multiple and a minimum from multiple and minNum, a price, give
 * from the gife key, and PackageBean options from package.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class OpenCardBean extends BaseBean {

    @SerializedName("multiple")
    public int multiple;
    @SerializedName("minNum")
    public int min;
    @SerializedName("price")
    public String price;
    @SerializedName("gife")
    public String give;
    @SerializedName("package")
    public List<PackageBean> packages;
}
