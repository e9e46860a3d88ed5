/*
 * Adds a rate value to the fields inherited from ParameterBean.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

@SuppressWarnings("unused")
public class RateDataBean extends ParameterBean {
    
    /**
     * Kept as text, not parsed.
     */
    public String rate;
}
