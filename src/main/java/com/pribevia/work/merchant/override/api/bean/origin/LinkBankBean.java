/*
 * A bank entry read from bank_name and bank_id that a picker view can list, since
 * getPickerViewText returns the name as the row label.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class LinkBankBean extends BaseBean implements IPickerViewData {
    @SerializedName("bank_name")
    public String name;
    @SerializedName("bank_id")
    public String id;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
