/*
 * Carries the location reporting switch and its time stamp.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * timestamp is read as a long from time_stamp. Both fields are primitives and read 0 when their
 * keys are absent.
 */
@SuppressWarnings("unused")
public class ReportLocationDataBean extends BaseBean {
    
    //定位状态：0=关闭，1=开启
    @SerializedName("on_off")
    public int state;
    //定位时间戳
    @SerializedName("time_stamp")
    public long timestamp;
}
