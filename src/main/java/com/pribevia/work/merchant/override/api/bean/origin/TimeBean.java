/*
 * Maps a named time option: its type, a today value and a list of value strings, each under a JSON
 * key of the same name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class TimeBean extends BaseBean {

    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("today")
    public String today;
    @SerializedName("values")
    public List<String> values;

}
