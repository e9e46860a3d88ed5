/*
 * Response bean that adds to BaseRespBean one data field holding a RateDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RateDataBean;

public class RateRespBean extends BaseRespBean {

    public RateDataBean data;

}
