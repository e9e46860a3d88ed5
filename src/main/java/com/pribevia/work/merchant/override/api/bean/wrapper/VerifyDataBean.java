/*
 * Gson target for a card verification result. Annotated fields map renamed JSON keys, while the
 * unannotated title and state are matched by their own names.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyBean;

import java.util.List;

public class VerifyDataBean extends BaseBean {

    @SerializedName("orderNo")
    public String order;
    @SerializedName("flag")
    public String flag;
    @SerializedName("cardId")
    public String id;
    @SerializedName("cardName")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("cardIcon")
    public String image;
    @SerializedName("verify")
    public String verify;
    @SerializedName("cardStart")
    public String start;
    @SerializedName("cardEnd")
    public String end;
    @SerializedName("gains")
    public List<VerifyBean> items;
    @SerializedName("tip")
    public String tip = "商品核销成功后不可修改";

    public String title;
    /**
     * Starts at 1 unless the JSON has a "state" key. Code that builds this bean by hand gets 1 as
     * well.
     */
    public int state = 1;
}
