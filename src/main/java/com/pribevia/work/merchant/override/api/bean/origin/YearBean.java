/*
 * Maps one entry whose pkg key becomes id; name, time, describe, price and code stay strings,
 * state is an int, and welfares is a list of WelfareBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class YearBean extends BaseBean {

    @SerializedName("pkg") public String id;
    @SerializedName("name") public String name;
    @SerializedName("time") public String time;
    @SerializedName("describe") public String describe;
    @SerializedName("price") public String price;
    @SerializedName("code") public String code;
    @SerializedName("state") public int state;
    @SerializedName("welfares") public List<WelfareBean> welfares;
}
