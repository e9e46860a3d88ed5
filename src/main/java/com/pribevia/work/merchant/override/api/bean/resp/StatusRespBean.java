/*
 * Response bean that adds to BaseRespBean one data field holding a StatusDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StatusDataBean;

public class StatusRespBean extends BaseRespBean {

    public StatusDataBean data;

}
