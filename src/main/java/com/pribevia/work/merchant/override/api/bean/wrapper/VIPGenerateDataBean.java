/*
 * Gson target for a generated card. It pairs the card id and number with a nested VIPGenerateBean
 * read from the "active" key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPGenerateBean;

public class VIPGenerateDataBean extends BaseBean {

    /**
     * cardId : 卡id
     * cardNum : 卡号
     * active : 卡详情
     */

    @SerializedName("cardId")
    public String id;
    @SerializedName("cardNum")
    public String number;
    @SerializedName("active")
    public VIPGenerateBean active;
}
