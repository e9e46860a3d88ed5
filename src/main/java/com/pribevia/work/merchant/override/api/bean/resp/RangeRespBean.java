/*
 * Response bean that adds to BaseRespBean one data field holding a RangeDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RangeDataBean;

public class RangeRespBean extends BaseRespBean {

    public RangeDataBean data;

}
