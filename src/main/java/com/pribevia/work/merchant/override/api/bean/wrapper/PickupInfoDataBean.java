/*
 * Carries a pickup record's id and customer name, both bound by their Java field names.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

@SuppressWarnings("unused")
public class PickupInfoDataBean extends BaseBean {
    //主键
    public String id;
    //客户名字
    public String name;
}
