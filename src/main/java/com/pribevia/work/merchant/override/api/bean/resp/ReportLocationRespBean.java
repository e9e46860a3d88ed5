/*
 * Response bean that adds to BaseRespBean one data field holding a ReportLocationDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ReportLocationDataBean;

public class ReportLocationRespBean extends BaseRespBean {

    public ReportLocationDataBean data;

}
