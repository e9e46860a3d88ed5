/*
 * Response bean that adds to BaseRespBean one data field holding a TableManageDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TableManageDataBean;

public class TableManageRespBean extends BaseRespBean {

    public TableManageDataBean data;

}
