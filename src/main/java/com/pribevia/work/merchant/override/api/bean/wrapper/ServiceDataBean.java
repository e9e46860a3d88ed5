/*
 * Wraps a list of ServiceBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ServiceBean;

import java.util.List;

/**
 * Has no annotations.
 */
@SuppressWarnings("unused")
public class ServiceDataBean extends BaseBean {
    /**
     * Read from the items key, and null when that key is absent.
     */
    public List<ServiceBean> items;
}
