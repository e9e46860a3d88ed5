/*
 * Response bean that adds to BaseRespBean one data field holding a StoreStandDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreStandDataBean;

public class StoreStandRespBean extends BaseRespBean {

    public StoreStandDataBean data;

}
