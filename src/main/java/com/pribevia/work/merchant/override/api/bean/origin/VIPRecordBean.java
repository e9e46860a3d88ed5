/*
 * Records one card entry: card name, cardCount as total, creation time and cardUrl as uri, all
 * strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VIPRecordBean extends ParameterBean {

    @SerializedName("cardName") public String name;
    @SerializedName("cardCount") public String total;
    @SerializedName("createTime") public String time;
    @SerializedName("cardUrl") public String uri;
}
