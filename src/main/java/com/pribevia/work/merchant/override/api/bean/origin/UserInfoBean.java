/*
 * User entry that can be shown in a picker; sub nests further UserInfoBean entries, forming a
 * tree.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class UserInfoBean extends ParameterBean implements IPickerViewData {

    public String id;
    public String pic;
    public String name;
    public String passwd;
    public String qq;
    public String tel;
    public String time;
    public String address;
    public String url;
    public String share;
    public String newAnswerInfo;

    public List<UserInfoBean> sub;

    /**
     * The picker shows name, which may be null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
