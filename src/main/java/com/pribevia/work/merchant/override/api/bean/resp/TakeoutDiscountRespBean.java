/*
 * Response bean that adds to BaseRespBean one data field holding a TakeoutDiscountDataBean payload
 * object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TakeoutDiscountDataBean;

public class TakeoutDiscountRespBean extends BaseRespBean {

    public TakeoutDiscountDataBean data;

}
