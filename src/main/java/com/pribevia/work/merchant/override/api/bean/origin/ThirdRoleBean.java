/*
 * Maps startPrice to price and eleRoles to a list of rows, where each row is a list of
 * ThirdItemBean.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class ThirdRoleBean extends BaseBean {

    @SerializedName("startPrice")
    public String price;
    @SerializedName("eleRoles")
    public List<List<ThirdItemBean>> items;

}
