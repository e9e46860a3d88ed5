/*
 * Wraps the list of marketing activity range entries in one items field, null until assigned.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ManageRangeBean;

import java.util.List;

/**
 * 营销活动适用范围Bean
 */
public class ManageRangeDataBean extends BaseBean {

    public List<ManageRangeBean> items;

}
