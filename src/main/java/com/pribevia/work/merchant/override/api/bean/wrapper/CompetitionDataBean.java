/*
 * Competition analysis store list: Gson reads the JSON key stores into items, a list of
 * competition entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionBean;

import java.util.List;

/**
 * 竞争分析Bean
 */
public class CompetitionDataBean extends BaseBean {

    @SerializedName("stores")
    public List<CompetitionBean> items;

}
