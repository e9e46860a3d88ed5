package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * WeChat pay order; PayUtils reads the "data" object as WXDataBean.
 */
public class WxPayData extends BaseBean {

    public static class WXDataBean extends BaseBean {
        @SerializedName("appid")
        String appid;
        @SerializedName("partnerid")
        String partnerid;
        @SerializedName("prepayid")
        String prepayid;
        @SerializedName("package")
        public String packageX;
        @SerializedName("noncestr")
        String noncestr;
        @SerializedName("timestamp")
        String timestamp;
        @SerializedName("sign")
        String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
