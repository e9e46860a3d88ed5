/*
 * A crop size read from the short JSON keys w and h, plus a force flag that defaults to false.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ImageScaleBean extends BaseBean {

    @SerializedName("w")
    public int width;//裁剪宽度
    @SerializedName("h")
    public int height;//裁剪高度
    public boolean force;
}
