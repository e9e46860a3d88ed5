/*
 * Wraps the redbags list of RedExtendBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.RedExtendBean;

import java.util.List;

@SuppressWarnings("unused")
public class RedExtendDataBean extends BaseBean {
    /**
     * No annotation, so the JSON key must match the field name exactly.
     */
    public List<RedExtendBean> redbags;
}
