/*
 * Response bean that adds to BaseRespBean one data field holding a VIPListDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPListDataBean;

public class VIPListRespBean extends BaseRespBean {

    public VIPListDataBean data;

}
