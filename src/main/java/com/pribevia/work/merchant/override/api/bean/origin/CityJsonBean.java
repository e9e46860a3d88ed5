/*
 * Node in a recursive city tree with a pid, a name, nested cities and a selected flag; the picker
 * shows name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class CityJsonBean extends BaseBean implements IPickerViewData {

    public String pid;
    public String name;
    public List<CityJsonBean> city;

    public boolean selected;

    @Override
    public String getPickerViewText() {
        return name;
    }

}
