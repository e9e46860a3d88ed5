/*
 * A message record mapped from snake_case keys such as create_time, user_id_buss and order_id.
 * type is an int, and all other fields are strings, including state, which is read from is_del.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class MsgBean extends BaseBean {

    @SerializedName("create_time")
    public String create;
    @SerializedName("user_id_buss")
    public String uuid;
    @SerializedName("type")
    public int type;
    @SerializedName("user_id")
    public String uid;
    @SerializedName("msg")
    public String msg;
    @SerializedName("order_id")
    public String order;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("is_del")
    public String state;
}
