/*
 * Response bean that adds to BaseRespBean one data field holding a RedRecordDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RedRecordDataBean;

public class RedRecordRespBean extends BaseRespBean {

    public RedRecordDataBean data;

}
