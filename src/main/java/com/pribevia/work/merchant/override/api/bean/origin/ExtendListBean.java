/*
 * A list entry on ParameterBean that adds a title, a picture and string counters. Its ExtendBean
 * sub-entries are read from huiSubClassList, and shopNumber comes from default_shop_num.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtendListBean extends ParameterBean {
    public String flag="拼团活动";
    public String id;
    public String title;
    public String pic;
    public String orderNum,shopUseNum,butName;
    public String typeName;
    @SerializedName("default_shop_num")
    public String shopNumber;
    @SerializedName("huiSubClassList")
    public List<ExtendBean> items;
}
