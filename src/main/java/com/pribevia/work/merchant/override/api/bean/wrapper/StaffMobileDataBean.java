/*
 * Carries one staff member's name.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * name is bound by field name.
 */
@SuppressWarnings("unused")
public class StaffMobileDataBean extends BaseBean {
    //员工姓名
    public String name;
}
