/*
 * Response bean that adds to BaseRespBean one data field holding a VIPReleaseDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPReleaseDataBean;

public class VIPReleaseRespBean extends BaseRespBean {

    public VIPReleaseDataBean data;

}
