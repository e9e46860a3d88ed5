/*
 * Response bean that adds to BaseRespBean one data field holding a VIPRecordDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPRecordDataBean;

public class VIPRecordRespBean extends BaseRespBean {

    public VIPRecordDataBean data;

}
