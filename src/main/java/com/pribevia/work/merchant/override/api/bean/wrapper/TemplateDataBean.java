/*
 * Wraps the list of TemplateBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.TemplateBean;

import java.util.List;

/**
 * items is read from the itemList key, so the Java name differs from the JSON key.
 */
@SuppressWarnings("unused")
public class TemplateDataBean extends BaseBean {
    
    //商品数据
    @SerializedName("itemList")
    public List<TemplateBean> items;
}
