/*
 * Bill list payload: store info bound by Gson to the storeInfo key, two lists of bill entries
 * (items and seckills) and a list of hot goods.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.api.bean.origin.HotGoodsBean;

import java.util.List;

/**
 * 账单列表项Bean
 */
public class BillListDataBean extends BaseBean {

    /**
     * StoreInfo has no import, so it resolves to a type in this same package.
     */
    @SerializedName("storeInfo")
    public StoreInfo storeInfo;

    public List<BillListBean> items;

    public List<BillListBean> seckills;

    public List<HotGoodsBean> list;

}
