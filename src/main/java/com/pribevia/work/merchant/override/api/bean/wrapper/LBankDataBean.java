/*
 * Wraps a list of LBankBean entries in a single items field, null by default.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.LBankBean;

import java.util.List;

public class LBankDataBean extends BaseBean {

    public List<LBankBean> items;

}
