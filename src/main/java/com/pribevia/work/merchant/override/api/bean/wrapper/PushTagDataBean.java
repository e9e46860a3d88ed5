/*
 * Holds two string lists, labels and aliases, bound by their field names.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

@SuppressWarnings("unused")
public class PushTagDataBean extends BaseBean {
    
    /**
     * Either list is null when its key is absent.
     */
    public List<String> labels;
    public List<String> aliases;
}
