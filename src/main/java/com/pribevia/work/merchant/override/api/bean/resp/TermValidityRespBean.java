/*
 * Response bean that adds to BaseRespBean one data field holding a TermValidityDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TermValidityDataBean;

public class TermValidityRespBean extends BaseRespBean {

    public TermValidityDataBean data;

}
