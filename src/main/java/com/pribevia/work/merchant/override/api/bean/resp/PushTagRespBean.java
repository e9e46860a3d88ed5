/*
 * Response bean that adds to BaseRespBean one data field holding a PushTagDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PushTagDataBean;

public class PushTagRespBean extends BaseRespBean {

    public PushTagDataBean data;

}
