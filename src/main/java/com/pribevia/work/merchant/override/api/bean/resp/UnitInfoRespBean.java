/*
 * Response bean whose data field is a list of ParamInfoBean entries rather than a single object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParamInfoBean;

import java.util.List;

public class UnitInfoRespBean extends BaseRespBean {

    public List<ParamInfoBean> data;

}
