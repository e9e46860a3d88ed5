/*
 * A bank choice whose name and code are read from bank_name and inst_out_code, with a selected
 * flag that starts false.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class LBankBean extends BaseBean {
    @SerializedName("bank_name")
    public String name;
    @SerializedName("inst_out_code")
    public String id;
    public boolean selected;
}
