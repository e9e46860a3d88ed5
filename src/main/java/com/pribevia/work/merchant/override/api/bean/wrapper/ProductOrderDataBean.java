/*
 * Holds one pickup order for verification: fixed display labels, pickup info and deadline, the
 * sub-order items, order id, state text and the verification flag.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ProductOrderBean;

import java.util.List;

/**
 * The label fields info, time, title, submit and note start with fixed text, which stays when the
 * response omits those keys. The server's own pickup text and time land in info1 and time1. status
 * reads is_hx, so compare it with 2 rather than treating it as a boolean.
 */
@SuppressWarnings("unused")
public class ProductOrderDataBean extends BaseBean {
    
    //自提信息：
    @SerializedName("info")
    public String info = "自提信息：";
    //自提时间：
    @SerializedName("time")
    public String time = "自提时间：";
    //自提信息
    @SerializedName("ziti_info")
    public String info1;
    //自提时间
    @SerializedName("closing_date")
    public String time1;
    //订单商品
    @SerializedName("title")
    public String title = "订单商品";
    //子订单信息
    @SerializedName("pro_info")
    public List<ProductOrderBean> items;
    //提交文案
    @SerializedName("submit")
    public String submit = "自提核销";
    //注意事项
    @SerializedName("note")
    public String note = "商品核销成功后不可修改";
    //订单编号
    @SerializedName("order_id")
    public String order;
    //订单状态
    @SerializedName("state_txt")
    public String state;
    //是否核销(2=核销，0=未核销)
    @SerializedName("is_hx")
    public int status;
}
