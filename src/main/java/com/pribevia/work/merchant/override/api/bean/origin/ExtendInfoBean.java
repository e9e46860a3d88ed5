/*
 * Groups an item's detail payload: text fields, counters kept as strings, a nested ParameterBean
 * named create, three lists of CaseInfoBean, and a JiaInfoBean read from the zhuanJiaInfo key.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class ExtendInfoBean extends BaseBean {
    public String id;
    public String title,content;
    public String brief,tip;
    public String orderNum,shopUseNum;
    public String pic;
    public String typeName;
    public ParameterBean create;
    public List<CaseInfoBean> featureList;
    @SerializedName("zhuanJiaInfo")
    public JiaInfoBean info;
    public List<CaseInfoBean> generalizeFunList;
    public List<CaseInfoBean> caseInfo;
}
