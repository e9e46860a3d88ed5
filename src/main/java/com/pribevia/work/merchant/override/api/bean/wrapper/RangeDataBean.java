/*
 * Describes a range setting page: titles, a list of range items, page title, a send id and a
 * custom value with its flag.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.RangeItemBean;

import java.util.List;

@SuppressWarnings("unused")
public class RangeDataBean extends BaseBean {
    
    public String title;
    public String subTitle;
    public List<RangeItemBean> items;
    public String pageTitle;
    public String sendId;
    public String custom;
    /**
     * A primitive int, so it reads 0 when the key is missing.
     */
    public int isCustom;
}
