/*
 * Holds an amount-detail payload as three public fields with no logic: the store's user info, a
 * list of market index entries and the guide info, each null until assigned.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.GuideInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;

import java.util.List;

/**
 * 金额详情Bean
 */
public class AmountInfoDataBean extends BaseBean {

    public UserInfoBean storeInfo;

    public List<MarketIndexBean> items;

    public GuideInfoBean guideInfo;

}
