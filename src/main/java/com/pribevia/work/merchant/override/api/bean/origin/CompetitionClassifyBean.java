/*
 * Holds a category with its id and a name read from class_name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CompetitionClassifyBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("class_name")
    public String name;

}
