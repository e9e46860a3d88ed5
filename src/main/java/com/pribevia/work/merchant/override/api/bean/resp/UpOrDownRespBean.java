/*
 * Response bean that adds to BaseRespBean one data field holding an UpOrDownDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UpOrDownDataBean;

public class UpOrDownRespBean extends BaseRespBean {

    public UpOrDownDataBean data;

}
