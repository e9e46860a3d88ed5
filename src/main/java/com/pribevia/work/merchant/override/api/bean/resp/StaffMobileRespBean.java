/*
 * Response bean that adds to BaseRespBean one data field holding a StaffMobileDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffMobileDataBean;

public class StaffMobileRespBean extends BaseRespBean {

    public StaffMobileDataBean data;

}
