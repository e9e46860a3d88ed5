/*
 * Gson target for a card list. It holds a tip string plus the "cards" array, which is parsed into
 * VIPListBean items.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPListBean;

import java.util.List;

public class VIPListDataBean extends BaseBean {

    @SerializedName("tips")
    public String tips;
    @SerializedName("cards")
    public List<VIPListBean> items;
}
