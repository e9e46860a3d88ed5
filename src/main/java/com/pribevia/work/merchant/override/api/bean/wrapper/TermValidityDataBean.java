/*
 * Wraps the list of TermValidityBean tab entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.TermValidityBean;

import java.util.List;

/**
 * ruleData binds by its field name and is null when absent.
 */
@SuppressWarnings("unused")
public class TermValidityDataBean extends BaseBean {
    //保证金tab列表
    public List<TermValidityBean> ruleData;
}
