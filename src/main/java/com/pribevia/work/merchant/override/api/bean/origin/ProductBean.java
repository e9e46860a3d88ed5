package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

/**
 * Product picked for a push or a video promotion. PushMineBean extends it and maps its own
 * "describe" key, so the product's text comes from "description" here.
 */
public class ProductBean extends ParameterBean {

    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("image") public String image;
    @SerializedName("price") public String price;
    @SerializedName("sale") public String sale;
    @SerializedName("description") public String describe;
    /**
     * 1 = in use, 2 = selected.
     */
    @SerializedName("state") public int state;
}
