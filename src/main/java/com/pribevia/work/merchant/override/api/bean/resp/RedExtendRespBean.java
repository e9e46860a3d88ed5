/*
 * Response bean that adds to BaseRespBean one data field holding a RedExtendDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RedExtendDataBean;

public class RedExtendRespBean extends BaseRespBean {

    public RedExtendDataBean data;

}
