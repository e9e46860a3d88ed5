/*
 * Node in a category tree with its children in child; the picker shows cat_name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CategoryBean extends ParameterBean implements IPickerViewData {

    public String id;
    public String pid; // 父ID
    public String cat_name; // 分类名称

    public List<CategoryBean> child;

    @Override
    public String getPickerViewText() {
        return cat_name;
    }

}
