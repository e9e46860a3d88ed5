/*
 * Prestored coupon list: the main coupon list, an int page count, and a second list of extended
 * coupon entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CouponBean;

import java.util.List;

/**
 * 预存优惠券列表Bean
 */
public class CouponDataBean extends BaseBean {

    public List<CouponBean> couponDatas;

    public int countPage;

    public List<CouponBean> extenDatas;

}
