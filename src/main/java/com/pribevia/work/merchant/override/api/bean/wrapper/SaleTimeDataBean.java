/*
 * Groups the time configuration lists for sales periods, pickup times, takeout business days and
 * added selling times, plus the list of time strings to pick from.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.SaleTimeBean;

import java.util.List;

/**
 * Every field binds by its snake_case Java name, so each must match its JSON key exactly.
 */
@SuppressWarnings("unused")
public class SaleTimeDataBean extends BaseBean {
    //配置销售时段标题
    public List<SaleTimeBean> business_hours;
    //配置自提提货时间标题
    public List<SaleTimeBean> handing_time;
    //配置外卖到店营业时间标题
    public List<SaleTimeBean> business_day;
    //添加营业时间
    public List<SaleTimeBean> selling_time;
    //时间集合数据
    public List<String> hours_data;
}
