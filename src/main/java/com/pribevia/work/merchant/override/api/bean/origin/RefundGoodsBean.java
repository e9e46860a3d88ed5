package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

/**
 * One refunded item: number picked of total, and red is its refund subtotal.
 */
public class RefundGoodsBean extends BaseBean {

    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("image") public String image;
    @SerializedName("describes") public List<String> describes;
    @SerializedName("price") public String price;
    @SerializedName("red") public String red;
    @SerializedName("number") public int number;
    @SerializedName("total") public int total;
}
