/*
 * Promotion category payload: Gson reads huiClassList into sup and huiSubClassList into sub, and
 * two plain String ids accompany the two lists.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendBean;

import java.util.List;

public class ExtendDataBean extends BaseBean {

    @SerializedName("huiClassList")
    public List<ExtendBean> sup;

    @SerializedName("huiSubClassList")
    public List<ExtendBean> sub;

    /**
     * 主要的分类ID
     */
    public String bigId;

    /**
     * 主要的二级分类ID
     */
    public String subId;

}
