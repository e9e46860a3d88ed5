/*
 * Holds a card-generation response for Gson. Each @SerializedName maps a JSON key onto a
 * differently named field, so the Java names can change freely but the annotation strings must
 * match the server.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPItemBean;

import java.util.List;

public class VIPGenDataBean extends ParameterBean {

    /**
     * cardId : 固定值"id"
     * cardName : 固定值"name"
     * cardNum : 固定值"available"
     * cardUse : 固定值"use"
     * action : 固定值"tips"
     * recommend : 固定值"values"
     * recommends : 固定值"items"
     */

    @SerializedName("cardId")
    public String id;
    @SerializedName("cardName")
    public String name;
    @SerializedName("cardNum")
    public String available;
    /**
     * The only numeric card field, so Gson rejects a non-numeric "cardUse" value instead of
     * keeping it as text.
     */
    @SerializedName("cardUse")
    public int use;
    @SerializedName("action")
    public String tips;
    @SerializedName("recommend")
    public List<String> values;
    @SerializedName("recommends")
    public List<VIPItemBean> items;
    /**
     * The "num" key is not listed in the key notes above, but it is mapped the same way as the
     * others.
     */
    @SerializedName("num")
    public String number;
}
