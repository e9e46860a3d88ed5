package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.WxPayData;

/**
 * Pay order of a purchase; toJson hands it to PayUtils, which reads data as a WeChat pay request.
 */
public class GenerateOrderRespBean extends BaseRespBean {

    public WxPayData.WXDataBean data;

}
