/*
 * Describes one listed card: name, sale count, sale and original price, term, and QR code with its
 * description; state is a numeric code, while stateDesc, mapped to flag, holds its text.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VIPListBean extends ParameterBean {

    @SerializedName("cardName") public String name;
    @SerializedName("state") public int state;
    @SerializedName("qrDescribe") public String qrDescribe;
    @SerializedName("stateDesc") public String flag;
    @SerializedName("saleNum") public String number;
    @SerializedName("salePrice") public String sale;
    @SerializedName("qrCode") public String qrCode;
    @SerializedName("cardId") public String id;
    @SerializedName("originalPrice") public String price;
    @SerializedName("termYear") public String time;
}
