/*
 * Lists the managed stores and whether another store may be added.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.StoreManageBean;

import java.util.List;

/**
 * state reads canAdd and starts as true, so a response without that key still allows adding.
 */
@SuppressWarnings("unused")
public class StoreManageDataBean extends BaseBean {
    
    //是否可以新加门店
    @SerializedName("canAdd")
    public boolean state = true;
    //数据集合
    @SerializedName("stores")
    public List<StoreManageBean> items;
}
