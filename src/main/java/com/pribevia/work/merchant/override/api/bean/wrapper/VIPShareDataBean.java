/*
 * Gson target that wraps one VIPShareBean read from the JSON "share" key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPShareBean;

public class VIPShareDataBean extends BaseBean {

    @SerializedName("share")
    public VIPShareBean share;
}
