/*
 * Maps user and store header data; userName, isyy and the store_* keys are renamed, while role,
 * mobile, name and useTips carry no annotation.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class SettingsTopBean extends BaseBean {

    @SerializedName("userName")
    public String username;
    public String role;
    public String mobile;
    public String name;
    @SerializedName("isyy")
    public String isYy;
    @SerializedName("store_id")
    public String storeId;
    @SerializedName("store_name")
    public String storeName;
    @SerializedName("store_address")
    public String storeAddress;
    public String useTips;

}
