/*
 * Middle level of the area tree, between AreaBean and its DistrictBean list in area; the picker
 * shows name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class CityBean extends BaseBean implements IPickerViewData {

    public String code;
    public String name;
    public List<DistrictBean> area;

    @Override
    public String getPickerViewText() {
        return name;
    }

}
