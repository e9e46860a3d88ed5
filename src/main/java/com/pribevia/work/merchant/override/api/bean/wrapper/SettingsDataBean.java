/*
 * Pairs a header object with the list of setting entries shown below it.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.SettingsBean;
import com.pribevia.work.merchant.override.api.bean.origin.SettingsTopBean;

import java.util.List;

/**
 * Both fields bind by name and are null when their keys are absent.
 */
@SuppressWarnings("unused")
public class SettingsDataBean extends BaseBean {
    
    //头部标题
    public SettingsTopBean top;
    //配置列表
    public List<SettingsBean> list;
}
