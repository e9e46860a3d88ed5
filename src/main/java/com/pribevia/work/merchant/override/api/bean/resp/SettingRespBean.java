/*
 * Response bean that adds to BaseRespBean one data field holding a SettingDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SettingDataBean;

public class SettingRespBean extends BaseRespBean {

    public SettingDataBean data;

}
