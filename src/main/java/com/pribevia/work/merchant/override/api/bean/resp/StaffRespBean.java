/*
 * Response bean that adds to BaseRespBean one data field holding a StaffDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffDataBean;

public class StaffRespBean extends BaseRespBean {

    public StaffDataBean data;

}
