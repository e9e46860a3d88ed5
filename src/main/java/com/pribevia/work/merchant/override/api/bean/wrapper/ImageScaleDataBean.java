/*
 * Image scale payload: Gson reads main_pic into main and sub_pic into sub, both ImageScaleBean
 * values.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageScaleBean;

public class ImageScaleDataBean extends BaseBean {

    @SerializedName("main_pic")
    public ImageScaleBean main;

    @SerializedName("sub_pic")
    public ImageScaleBean sub;

}
