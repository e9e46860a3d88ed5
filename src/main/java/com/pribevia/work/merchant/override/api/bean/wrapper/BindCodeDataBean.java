package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.BillCodeBean;

/**
 * 账单码Bean
 */
public class BindCodeDataBean extends BillCodeBean {

}
