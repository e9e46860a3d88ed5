/*
 * Pairs a server name and id with unannotated selected and type fields, which start as false and
 * 0.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VIPItemBean extends BaseBean {

    @SerializedName("name") public String name;
    @SerializedName("id") public String id;

    public boolean selected;
    public int type;
}
