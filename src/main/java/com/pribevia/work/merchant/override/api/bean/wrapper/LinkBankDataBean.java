/*
 * Linked bank payload: Gson maps bank_list to linkBankBeans and city_list to cityBankBeans, giving
 * two independent lists that stay null when their key is absent.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CityBankBean;
import com.pribevia.work.merchant.override.api.bean.origin.LinkBankBean;

import java.util.List;

/**
 * 关联银行Bean
 */
public class LinkBankDataBean extends BaseBean {

    @SerializedName("bank_list")
    public List<LinkBankBean> linkBankBeans;

    @SerializedName("city_list")
    public List<CityBankBean> cityBankBeans;

}
