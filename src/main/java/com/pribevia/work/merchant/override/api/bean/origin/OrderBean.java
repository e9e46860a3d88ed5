/*
 * An order reply with the order number from order_no, a message from order_msg, and a contact
 * phone.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class OrderBean extends BaseBean {
    @SerializedName("order_no")
    public String order;
    /**
     * When Gson builds this bean through its no-argument constructor, a reply without a phone key
     * keeps this preset number.
     */
    @SerializedName("phone")
    public String phone = "400-000-0000";
    @SerializedName("order_msg")
    public String msg;
}
