/*
 * Top level of a three-level area tree (AreaBean, CityBean, DistrictBean); its name is what the
 * picker shows.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class AreaBean extends BaseBean implements IPickerViewData {

    public String code;
    public List<CityBean> city;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

}
