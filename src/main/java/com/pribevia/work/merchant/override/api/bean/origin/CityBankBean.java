/*
 * Node in a bank area tree: each area nests its lower areas through area_children. The picker
 * shows the name, and code holds the bank city code.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class CityBankBean extends BaseBean implements IPickerViewData {

    @SerializedName("bank_city_code")
    public String code;//城市code
    @SerializedName("area_id")
    public String id;//区域ID
    @SerializedName("area_name")
    public String name;//名称
    @SerializedName("area_children")
    public List<CityBankBean> cityBankBeans;//下级区域


    @Override
    public String getPickerViewText() {
        return name;
    }

}
