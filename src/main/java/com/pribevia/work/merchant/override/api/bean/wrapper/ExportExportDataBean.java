/*
 * Member export payload holding one MemberExportBean in the field active, null unless set.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.MemberExportBean;

/**
 * 导出会员Bean
 */
public class ExportExportDataBean extends BaseBean {

    public MemberExportBean active;

}
