/*
 * Response bean that adds to BaseRespBean one data field holding a VerifyDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VerifyDataBean;

public class VerifyRespBean extends BaseRespBean {

    public VerifyDataBean data;

}
