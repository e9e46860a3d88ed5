/*
 * Wraps a list of bill increase entries in one public field, which defaults to null.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillIncreaseBean;

import java.util.List;

public class BillIncreaseDataBean extends BaseBean {

    public List<BillIncreaseBean> items;

}
