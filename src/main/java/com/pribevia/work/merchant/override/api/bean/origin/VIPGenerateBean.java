/*
 * Receives a generated file's URL and name plus the user_count value, all kept as strings under
 * shorter field names.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VIPGenerateBean extends BaseBean {

    @SerializedName("fileUrl") public String uri;
    @SerializedName("fileName") public String name;
    @SerializedName("user_count") public String total;
}
