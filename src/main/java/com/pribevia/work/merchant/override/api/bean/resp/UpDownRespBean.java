/*
 * Response bean whose data field holds a BillListBean directly, with no wrapper.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;

public class UpDownRespBean extends BaseRespBean {

    public BillListBean data;

}
