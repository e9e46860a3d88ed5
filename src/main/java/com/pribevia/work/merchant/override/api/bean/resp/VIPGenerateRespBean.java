/*
 * Response bean that adds to BaseRespBean one data field holding a VIPGenerateDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPGenerateDataBean;

public class VIPGenerateRespBean extends BaseRespBean {

    public VIPGenerateDataBean data;

}
