/*
 * Login response extending ParameterBean: Gson maps userIdBuss to uid, store_send to send, is_yy
 * to audio, lmpt_userid to userId, and store_id and push_store_id to String lists.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.List;

/**
 * 登录Bean
 */
public class LoginDataBean extends ParameterBean {

    public String id;

    @SerializedName("userIdBuss")
    public String uid;

    public String role;

    @SerializedName("store_send")
    public String send;

    @SerializedName("is_yy")
    public String audio;

    @SerializedName("store_id")
    public List<String> stores;

    @SerializedName("push_store_id")
    public List<String> pushIds;

    public String token;

    @SerializedName("lmpt_userid")
    public String userId;

}
