/*
 * Gson target for releasing a card. It holds the card's basic VIPCardBean and the "gain" array of
 * VIPReleaseBeanN entries, read into items.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPCardBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPReleaseBeanN;

import java.util.List;

public class VIPReleaseDataBean extends BaseBean {

    /**
     * card : 卡的基本信息
     * gain : 待绑定权益列表
     */

    @SerializedName("card")
    public VIPCardBean card;
    @SerializedName("gain")
    public List<VIPReleaseBeanN> items;
}
