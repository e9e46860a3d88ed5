/*
 * Response bean that adds to BaseRespBean one data field holding a WithdrawalRecordDataBean
 * payload object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.WithdrawalRecordDataBean;

public class WithdrawalRecordRespBean extends BaseRespBean {

    public WithdrawalRecordDataBean data;

}
