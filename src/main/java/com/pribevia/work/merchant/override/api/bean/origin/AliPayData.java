/*
 * Maps a payment reply made of a code, an orderId and a nested data object. Both classes name
 * their field order, but the nested one reads it from the order_id key instead.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class AliPayData extends BaseBean {

    @SerializedName("data")
    public AliDataBean data;

    public static class AliDataBean extends BaseBean {
        @SerializedName("aliparam")
        public String aliparam;
        @SerializedName("order_id")
        public String order;
    }

    @SerializedName("code")
    public String code;
    @SerializedName("orderId")
    public String order;

}
