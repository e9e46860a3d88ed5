/*
 * Serializable payload whose fields Gson maps by the names in @SerializedName: one OrderInfo, a
 * string-to-string map of reason types, and a list of Product lines. Both nested classes are
 * static, so they can be built without an outer instance.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RefundConfirmBean implements Serializable {
    @SerializedName("orderInfo")
    public OrderInfo orderInfo;
    @SerializedName("reasonTypeList")
    public Map<String, String> reasonTypeList;

    @SerializedName("proList")
    public List<Product> proList;

    public static class OrderInfo implements Serializable {
        public String id;
        /**
         * storeRefundPrice is read as a number, while chengjiao_price and the Product prices stay
         * strings.
         */
        public double storeRefundPrice;
        public int orderStatus;
        public String chengjiao_price;
        public String type;

        /**
         * Gson skips static fields by default, so these type codes are never read from or written
         * to the payload.
         */
        public static String TYPE_MIAOSHA = "1";
        public static String TYPE_WAIMAI = "23";
    }

    public static class Product implements Serializable {
        public String pro_pic;
        public String id;
        public String name;
        public int num;
        public String pay_price;
        public String param;
        public String price;
    }
}
