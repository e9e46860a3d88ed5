/*
 * Response bean that adds to BaseRespBean one data field holding a RecordDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RecordDataBean;

public class RecordRespBean extends BaseRespBean {

    public RecordDataBean data;
}
