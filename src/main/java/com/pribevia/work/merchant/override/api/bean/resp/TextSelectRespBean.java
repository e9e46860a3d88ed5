/*
 * Response bean whose data field is a list of TextSelectBean entries rather than a single object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class TextSelectRespBean extends BaseRespBean {

    public List<TextSelectBean> data;

}
