/*
 * A business-scope entry whose id, name and code come from manage_id, manage_name and manage_code.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;

public class ManageRangeBean extends BaseBean {
    @SerializedName("manage_id")
    public String id;
    @SerializedName("manage_name")
    public String name;
    @SerializedName("manage_code")
    public String code;

    /**
     * The text form is just the name passed through StringHandler.defVal, so anything that prints
     * the object gets that value instead of the default Object text.
     */
    @Override
    public String toString() {
        return StringHandler.defVal(name);
    }
}
