/*
 * Holds one store entry. Most fields read JSON keys under other names: logo into image, store_id
 * into id, business_id into bid, hui_class_id into cid, business_name into name and typeName into
 * typing.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class CompetitionBean extends ParameterBean {

    @SerializedName("state")
    public int state; //审核状态（1待审核2拒绝3已通过）
    @SerializedName("logo")
    public String image;
    @SerializedName("distance")
    public String distance;
    @SerializedName("store_id")
    public String id;
    @SerializedName("business_id")
    public String bid;
    @SerializedName("hui_class_id")
    public String cid;
    @SerializedName("business_name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("typeName") // 主要经营名称
    public String typing;

}
