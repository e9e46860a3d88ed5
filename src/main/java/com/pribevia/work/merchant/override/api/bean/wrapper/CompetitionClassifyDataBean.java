/*
 * Competition analysis classification payload; Gson fills items from the JSON key classifies, so
 * the Java field name can change without touching the JSON key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionClassifyBean;

import java.util.List;

/**
 * 竞争分析分类Bean
 */
public class CompetitionClassifyDataBean extends BaseBean {

    @SerializedName("classifies")
    public List<CompetitionClassifyBean> items;

}
