/*
 * A single id and name pair whose name is read from the JSON key class_name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ExtendBean extends BaseBean {
    public String id;
    @SerializedName("class_name")
    public String name;
}
