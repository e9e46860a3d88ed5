package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * A benefit included in a mini-program package.
 */
public class WelfareBean extends BaseBean {

    @SerializedName("title") public String title;
    @SerializedName("name") public String name;
    @SerializedName("describe") public String describe;
}
