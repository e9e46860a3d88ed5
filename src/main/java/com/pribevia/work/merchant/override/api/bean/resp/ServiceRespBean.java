/*
 * Response bean that adds to BaseRespBean one data field holding a ServiceDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ServiceDataBean;

public class ServiceRespBean extends BaseRespBean {

    public ServiceDataBean data;

}
