/*
 * Maps class_name into name and class_id into id.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ClassifyBean extends ParameterBean {

    @SerializedName("class_name")
    public String name;
    @SerializedName("class_id")
    public String id;

}
