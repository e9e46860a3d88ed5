/*
 * Response bean that adds to BaseRespBean one data field holding a StoreManageDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreManageDataBean;

public class StoreManageRespBean extends BaseRespBean {

    public StoreManageDataBean data;

}
