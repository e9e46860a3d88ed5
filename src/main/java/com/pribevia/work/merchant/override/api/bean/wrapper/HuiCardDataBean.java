/*
 * Hui card settings: open flags as ints, business class and subclass ids with their names, min and
 * max settings as floats, and lists and single entries of HuiCardBean content.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;

import java.util.List;

/**
 * <p>惠打卡Bean
 */
public class HuiCardDataBean extends BaseBean {

    public String title;

    /**
     * Set by the field initializer whenever the no-arg constructor runs; a later assignment
     * replaces it.
     */
    public String describe = "为您带来更多顾客";

    public int hui_open;

    public int bus_open;

    public String bus_class_id;

    public String bus_class_name;

    public String bus_sclass_id;

    public String bus_sclass_name;

    /**
     * min_set and max_set are floats, each with a separate _txt String beside it.
     */
    public float min_set;

    public String min_set_txt;

    public float max_set;

    public String max_set_txt;

    public String set;

    public List<String> discount;

    public List<HuiCardBean> setContent;

    public HuiCardBean setTakeAway;

    public String tipsContent;

    public HuiCardBean bannerData;

    public List<HuiCardBean> extenData;

}
