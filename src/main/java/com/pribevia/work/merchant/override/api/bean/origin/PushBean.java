/*
 * Wraps a push message: a sound flag, a push code, nested ParameterBean data and a local type.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class PushBean extends BaseBean {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    @SerializedName("is_sound")
    public int sound;
    @SerializedName("push_code")
    public String pushCode;
    public ParameterBean data;

    /**
     * Starts at -1, outside TYPE_0 to TYPE_2, so an unset type can be told apart.
     */
    public int type = -1;

}
