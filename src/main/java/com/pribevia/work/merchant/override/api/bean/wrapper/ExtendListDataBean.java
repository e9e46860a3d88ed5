/*
 * Promotion management list page: Gson binds list to items and isMore to more, and more holds that
 * value as a String, not a boolean.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendListBean;

import java.util.List;

/**
 * 推广管理列表Bean
 */
public class ExtendListDataBean extends BaseBean {

    @SerializedName("list")
    public List<ExtendListBean> items;

    @SerializedName("isMore")
    public String more;

}
