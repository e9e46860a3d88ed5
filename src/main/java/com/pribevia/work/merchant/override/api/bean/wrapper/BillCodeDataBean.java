/*
 * Wraps a list of bill code entries in a single public field, which stays null until assigned.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeBean;

import java.util.List;

/**
 * 账单码集合Bean
 */
public class BillCodeDataBean extends BaseBean {

    public List<BillCodeBean> items;

}
