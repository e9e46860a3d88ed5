package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * 推送详情Bean: the keys match the parameters myPush.php is sent (pro_id, name, title, describe,
 * image); total is the number of VIP members it reaches, reason why a push is limited.
 */
public class PushActiveDataBean extends BaseBean {

    @SerializedName("pro_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;
    @SerializedName("image")
    public String image;
    @SerializedName("total")
    public String total;
    @SerializedName("reason")
    public String reason;
}
