/*
 * Maps a QR payload: the JSON key qrCode goes to code, with a uri, a title and a description
 * beside it.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class QRCodeBean extends BaseBean {

    @SerializedName("qrCode")
    public String code;
    @SerializedName("uri")
    public String uri;
    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;

}
