/*
 * Adds the scanned result string to ParameterBean's fields.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

/**
 * number is null when the key is absent.
 */
@SuppressWarnings("unused")
public class ScanDataBean extends ParameterBean {
    //扫描结果
    public String number;
}
