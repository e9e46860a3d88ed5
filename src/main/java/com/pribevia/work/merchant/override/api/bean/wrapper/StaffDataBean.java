/*
 * Holds the staff phone entries together with the limit and the switch texts for the staff
 * setting.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.StaffBean;

import java.util.List;

/**
 * max keeps its default of 20 when limit_num is absent. open is a String, so compare it with "1"
 * rather than with an int.
 */
@SuppressWarnings("unused")
public class StaffDataBean extends BaseBean {
    
    //手机号码
    @SerializedName("mobile_info")
    public List<StaffBean> items;
    //最大限制人数
    @SerializedName("limit_num")
    public int max = 20;
    //显示文字数据
    @SerializedName("open_title")
    public String title;
    //标题文字
    @SerializedName("open_label")
    public String label;
    //0:不开启1：开启
    @SerializedName("is_open")
    public String open;
}
