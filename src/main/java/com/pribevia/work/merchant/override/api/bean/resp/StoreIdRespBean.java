/*
 * Response bean that adds to BaseRespBean one data field holding a StoreIdDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreIdDataBean;

public class StoreIdRespBean extends BaseRespBean {

    public StoreIdDataBean data;

}
