/*
 * New follower payload; Gson reads the JSON key sum into total as a String.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * 新粉丝Bean
 *
 */
public class MemberDataBean extends BaseBean {

    @SerializedName("sum")
    public String total; // 新增粉丝数量

}
