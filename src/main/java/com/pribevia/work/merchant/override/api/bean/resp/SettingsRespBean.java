/*
 * Response bean that adds to BaseRespBean one data field holding a SettingsDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SettingsDataBean;

public class SettingsRespBean extends BaseRespBean {

    public SettingsDataBean data;

}
