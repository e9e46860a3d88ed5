/*
 * Response bean that adds to BaseRespBean one data field holding a ScanDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ScanDataBean;

public class ScanRespBean extends BaseRespBean {

    public ScanDataBean data;

}
