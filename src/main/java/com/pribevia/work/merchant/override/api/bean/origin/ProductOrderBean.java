/*
 * Maps one order line from the JSON pro_* keys; price, num and the other numbers arrive as
 * strings, so callers parse them.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class ProductOrderBean extends ParameterBean {

    @SerializedName("id")
    public String id;
    @SerializedName("pro_name")
    public String name;
    @SerializedName("pro_param")
    public String flag;
    @SerializedName("price")
    public String price;
    /**
     * "price_y" is a second price held beside price.
     */
    @SerializedName("price_y")
    public String price1;
    @SerializedName("num")
    public String number;
    @SerializedName("pro_pic")
    public String image;

}
