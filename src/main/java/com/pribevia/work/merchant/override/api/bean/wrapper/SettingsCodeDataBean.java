/*
 * Holds a single QR code image value.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * pic is bound by field name.
 */
@SuppressWarnings("unused")
public class SettingsCodeDataBean extends BaseBean {
    
    //二维码
    public String pic;
}
