/*
 * Response bean whose data field is a list of UpdateDataBean entries rather than a single object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UpdateDataBean;

import java.util.List;

public class UpdateRespBean extends BaseRespBean {

    public List<UpdateDataBean> data;

}
