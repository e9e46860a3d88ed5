/*
 * Promotion detail payload carrying a single ExtendInfoBean in the info field, null unless set.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendInfoBean;

/**
 * 推广Bean
 */
public class ExtendDetailDataBean extends BaseBean {

    public ExtendInfoBean info;

}
