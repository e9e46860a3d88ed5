/*
 * Holds one product line whose JSON keys differ from some field names: name, num and remarks.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class BillHotAddBean extends BaseBean {

    /**
     * Marked transient, so Gson skips this field and showing; they exist only on the client
     * object.
     */
    public transient List<ParamInfoBean> beans;

    public transient boolean showing;

    @SerializedName("name")
    public String product;
    @SerializedName("num")
    public String number;

    public String unit;
    public String price;

    @SerializedName("remarks")
    public String mark;

    public BillHotAddBean() {

    }

    public BillHotAddBean(List<ParamInfoBean> beans) {
        this();
        this.beans = beans;
    }

}
