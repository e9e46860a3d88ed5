/*
 * Response bean whose data field is a list of TermValidityBean entries rather than a single
 * object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TermValidityBean;

import java.util.List;

public class TermPwdRespBean extends BaseRespBean {

    public List<TermValidityBean> data;

}
