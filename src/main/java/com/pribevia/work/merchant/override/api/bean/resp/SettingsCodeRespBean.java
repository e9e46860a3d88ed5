/*
 * Response bean that adds to BaseRespBean one data field holding a SettingsCodeDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SettingsCodeDataBean;

public class SettingsCodeRespBean extends BaseRespBean {

    public SettingsCodeDataBean data;

}
