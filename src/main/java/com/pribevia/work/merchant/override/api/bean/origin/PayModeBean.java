package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * Payment method of the mini-program package page; its id is sent as pay_mode.
 */
public class PayModeBean extends BaseBean {

    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    /**
     * 1 = selected (local state).
     */
    @SerializedName("state") public int state;
    /**
     * Icon resource set by the screen.
     */
    public int drawable;
}
