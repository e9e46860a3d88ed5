/*
 * Response bean that adds to BaseRespBean one data field holding a TakeRefundDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TakeRefundDataBean;

public class TakeRefundRespBean extends BaseRespBean {

    public TakeRefundDataBean data;

}
