/*
 * Carries a device record. Gson's SerializedName maps the JSON keys devName, devId, devToken,
 * linkIos and linkAndroid onto shorter field names, while id keeps its own key.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class DeviceBean extends BaseBean {

    public String id;
    @SerializedName("devName")
    public String name;//设备名称
    @SerializedName("devId")
    public String did;//设备id
    @SerializedName("devToken")
    public String token;//设备令牌
    @SerializedName("linkIos")
    public String ios;
    @SerializedName("linkAndroid")
    public String android;

}
