/*
 * Response bean that adds to BaseRespBean one data field holding a VerifyOrderDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VerifyOrderDataBean;

public class VerifyOrderRespBean extends BaseRespBean {

    public VerifyOrderDataBean data;

}
