/*
 * Wraps a list of RecordBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.RecordBean;

import java.util.List;

@SuppressWarnings("unused")
public class RecordDataBean extends BaseBean {
    
    /**
     * The JSON key is active, not items, so changing the annotation changes which key is read,
     * while renaming the field does not.
     */
    @SerializedName("active")
    public List<RecordBean> items;
}
