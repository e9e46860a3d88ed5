/*
 * Reports a review status with tips, failed items, failure reasons and a history map.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class StatusDataBean extends BaseBean {
    /**
     * authorized starts at 1 and keeps that value when the key is missing. Because the field is
     * primitive, a JSON null also leaves it at 1.
     */
    @SerializedName("authorized")
    public int authorized = 1;
    
    //状态：0=待提交，1=待审核，2=已成功，3=已失败
    @SerializedName("state")
    public int state;
    /**
     * tips is bound to the tips key. The history map is stored in the field named reasons.
     */
    @SerializedName("tips")
    public String tips;
    //未通过
    @SerializedName("explains")
    public List<KeyValueBean> items;
    //未通过原因
    @SerializedName("censors")
    public List<KeyValueBean> censors;
    //审核历史记录
    @SerializedName("history")
    public Map<String,String> reasons;
}
