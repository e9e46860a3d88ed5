/*
 * Response bean that adds to BaseRespBean one data field holding a SaleTimeDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SaleTimeDataBean;

public class SaleTimeRespBean extends BaseRespBean {

    public SaleTimeDataBean data;

}
