/*
 * Maps a membership card's JSON keys onto short field names, for example salePrice to sale and
 * originalPrice to price; every value, including commission, the showCommission flag and termYear,
 * is kept as a string.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VIPCardBean extends BaseBean {

    @SerializedName(value = "commissionPrice") public String commission;
    @SerializedName(value = "showCommission") public String visible;
    @SerializedName(value = "salePrice") public String sale;
    @SerializedName(value = "originalPrice") public String price;
    @SerializedName(value = "cardId") public String id;
    @SerializedName("cardDesc") public String describe;
    @SerializedName("cardName") public String name;
    @SerializedName("termYear") public String time;
}
