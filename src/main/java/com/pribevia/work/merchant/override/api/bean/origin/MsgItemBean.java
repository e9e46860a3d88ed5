/*
 * Wraps a list of MsgBean under the items key.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class MsgItemBean extends BaseBean {
    @SerializedName("items")
    public List<MsgBean> items;
}
