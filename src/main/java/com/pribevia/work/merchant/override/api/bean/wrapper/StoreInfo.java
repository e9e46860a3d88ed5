/*
 * Holds a store's id, name and logo, each read from the JSON key of the same name.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other beans here, it extends no base bean.
 */
public class StoreInfo {
    @SerializedName("store_id")
    public String store_id;
    @SerializedName("store_name")
    public String store_name;
    @SerializedName("store_logo")
    public String store_logo;
}
