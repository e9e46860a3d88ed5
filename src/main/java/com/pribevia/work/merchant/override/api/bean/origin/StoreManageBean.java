/*
 * Maps store management data; every field has an explicit camelCase JSON key, for example
 * userIdBuss to uid, storeName to store and isGeneralStore to general, and all values are strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class StoreManageBean extends BaseBean {

    @SerializedName("userIdBuss")
    public String uid;
    @SerializedName("userIdAgent")
    public String pid;
    @SerializedName("classId")
    public String cid;
    @SerializedName("className")
    public String cname;
    @SerializedName("storeId")
    public String sid;
    @SerializedName("storeName")
    public String store;
    @SerializedName("storePic")
    public String image;
    @SerializedName("storeAddress")
    public String address;
    @SerializedName("name")
    public String name;
    @SerializedName("isGeneralStore")
    public String general;

}
