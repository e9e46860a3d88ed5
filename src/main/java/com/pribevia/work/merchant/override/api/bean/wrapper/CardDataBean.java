/*
 * Coupon card list payload: the main card list, a second list of extended card entries, and an int
 * page value.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CardBean;

import java.util.List;

/**
 * 优惠卡Bean
 */
public class CardDataBean extends BaseBean {

    public List<CardBean> cardDatas;

    public List<CardBean> extenDatas;

    public int cardPage;

}
