/*
 * Returns the rejected phone number text and a message after a staff submission.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * The fields read invalid_str and invalid_msg, so their Java names differ from the keys.
 */
@SuppressWarnings("unused")
public class StaffSubmitDataBean extends BaseBean {
    //非法号码
    @SerializedName("invalid_str")
    public String mobile;
    //提示信息
    @SerializedName("invalid_msg")
    public String message;
}
