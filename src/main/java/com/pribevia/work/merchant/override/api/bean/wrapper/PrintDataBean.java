/*
 * Describes one print job: whether it is a first print or a reprint, how many copies to print, and
 * the order payload.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.PrintBean;

/**
 * A payload without a times key prints once because times starts at 1, and the order object
 * arrives under the JSON key items rather than order.
 */
@SuppressWarnings("unused")
public class PrintDataBean extends BaseBean {
    
    //类型，0=补打，1=首打(「自提/送达」均推送一次)
    @SerializedName("type")
    public int type;
    //打印次数
    @SerializedName("times")
    public int times = 1;
    //订单数据
    @SerializedName("items")
    public PrintBean order;
}
