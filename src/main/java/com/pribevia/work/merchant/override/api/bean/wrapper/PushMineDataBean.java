/*
 * Wraps the list of push records sent under the items key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.PushMineBean;

import java.util.List;

/**
 * The list is null rather than empty when the key is absent, so check it before iterating.
 */
@SuppressWarnings("unused")
public class PushMineDataBean extends BaseBean {
    //推送记录
    @SerializedName("items")
    public List<PushMineBean> items;
}
