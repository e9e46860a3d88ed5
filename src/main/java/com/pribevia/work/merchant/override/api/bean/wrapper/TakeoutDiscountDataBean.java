/*
 * Describes the takeout discount setting: title, on/off flag, the two state texts, a maximum count
 * and the discount entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.TakeoutDiscountBean;

import java.util.List;

/**
 * Fields bind by their snake_case names. is_open and limit_num are ints that read 0 when absent,
 * which by the 1/0 rule means the setting is off.
 */
@SuppressWarnings("unused")
public class TakeoutDiscountDataBean extends BaseBean {
    
    //标题文字
    public String title;
    //是否开启(1=开启，0=关闭)
    public int is_open;
    //开启状态文字
    public String open_title;
    //关闭状态文字
    public String open_label;
    //最大限制个数
    public int limit_num;
    //数据集合
    public List<TakeoutDiscountBean> discount_set;
}
