/*
 * Holds two lists of TextSelectBean options, time and items.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

@SuppressWarnings("unused")
public class TextSelectDataBean extends BaseBean {
    
    /**
     * Both lists bind by field name.
     */
    public List<TextSelectBean> time;
    /**
     * Null when its key is absent.
     */
    public List<TextSelectBean> items;
}
