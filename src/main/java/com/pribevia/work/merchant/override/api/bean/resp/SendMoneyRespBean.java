/*
 * Response bean that adds to BaseRespBean one data field holding a SendMoneyDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SendMoneyDataBean;

public class SendMoneyRespBean extends BaseRespBean {

    public SendMoneyDataBean data;

}
