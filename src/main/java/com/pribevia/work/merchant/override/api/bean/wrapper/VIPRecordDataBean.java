/*
 * Gson target whose only content is the JSON "secrets" array, parsed into a list of VIPRecordBean
 * records.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPRecordBean;

import java.util.List;

public class VIPRecordDataBean extends BaseBean {

    @SerializedName("secrets")
    public List<VIPRecordBean> items;
}
