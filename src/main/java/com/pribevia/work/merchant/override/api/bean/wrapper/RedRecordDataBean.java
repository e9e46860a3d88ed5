/*
 * Wraps the historys list of RedRecordBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.RedRecordBean;

import java.util.List;

@SuppressWarnings("unused")
public class RedRecordDataBean extends BaseBean {
    /**
     * Bound by name, so the JSON key must be spelled historys, exactly as the field is.
     */
    public List<RedRecordBean> historys;
}
