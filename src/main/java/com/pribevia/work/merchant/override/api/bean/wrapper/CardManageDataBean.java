/*
 * Marketing activity list: Gson fills items from the JSON key actives and page from pageNo, and
 * page is kept as a String rather than a number.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CardManageBean;

import java.util.List;

/**
 * 营销活动Bean
 */
public class CardManageDataBean extends BaseBean {

    @SerializedName("actives")
    public List<CardManageBean> items;

    @SerializedName("pageNo")
    public String page;

}
