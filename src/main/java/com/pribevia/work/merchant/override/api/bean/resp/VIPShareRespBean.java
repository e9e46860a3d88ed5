/*
 * Response bean that adds to BaseRespBean one data field holding a VIPShareDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPShareDataBean;

public class VIPShareRespBean extends BaseRespBean {

    public VIPShareDataBean data;

}
