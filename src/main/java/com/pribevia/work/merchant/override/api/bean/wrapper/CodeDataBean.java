/*
 * Carries one String, bound by Gson to the JSON key code, with no other logic.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * 验证码Bean
 */
public class CodeDataBean extends BaseBean {

    @SerializedName("code")
    public String code;

}
