/*
 * Response bean whose data field holds a WithdrawBean directly, with no wrapper.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.WithdrawBean;

public class WithdrawRespBean extends BaseRespBean {

    public WithdrawBean data;

}
