/*
 * Home page payload with one String field, official, null unless set.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * 首页Bean
 */
public class HomeDataBean extends BaseBean {

    public String official;

}
