/*
 * Response bean that adds to BaseRespBean one data field holding a VIPGenDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPGenDataBean;

public class VIPGenRespBean extends BaseRespBean {

    public VIPGenDataBean data;

}
