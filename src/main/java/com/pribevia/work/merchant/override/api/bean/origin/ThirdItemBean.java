/*
 * Maps one col01/col02 pair to name and value; ending and type carry no annotation.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ThirdItemBean extends ParameterBean {

    @SerializedName("col01")
    public String name;
    @SerializedName("col02")
    public String value;

    public boolean ending;
    public int type;

}
