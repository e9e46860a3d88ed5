/*
 * A district id and name that a picker view can list, since getPickerViewText hands back the name
 * as each row's label.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class DistrictBean extends BaseBean implements IPickerViewData {
    public String id;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
