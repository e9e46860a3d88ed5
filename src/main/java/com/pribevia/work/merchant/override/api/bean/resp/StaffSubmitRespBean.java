/*
 * Response bean that adds to BaseRespBean one data field holding a StaffSubmitDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffSubmitDataBean;

public class StaffSubmitRespBean extends BaseRespBean {

    public StaffSubmitDataBean data;

}
