/*
 * Response bean that adds to BaseRespBean one data field holding a TenantInfoDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TenantInfoDataBean;

public class TenantInfoRespBean extends BaseRespBean {

    public TenantInfoDataBean data;

}
