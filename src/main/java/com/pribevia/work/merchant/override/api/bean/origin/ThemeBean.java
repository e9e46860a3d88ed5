/*
 * Plain theme image entry; isSelected and isSelf are ints rather than booleans.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ThemeBean extends BaseBean {

    public String id;
    public String imgUrl;
    public String imgDesc;

    public int isSelected;
    public int isSelf;

}
