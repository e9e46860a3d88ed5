/*
 * Response bean whose data field is a list of TemplateBean entries rather than a single object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TemplateBean;

import java.util.List;

public class TemplateRespBean extends BaseRespBean {

    public List<TemplateBean> data;

}
