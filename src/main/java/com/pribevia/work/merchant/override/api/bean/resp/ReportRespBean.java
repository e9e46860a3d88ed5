/*
 * Response bean that adds to BaseRespBean one data field holding a ReportDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ReportDataBean;

public class ReportRespBean extends BaseRespBean {

    public ReportDataBean data;

}
