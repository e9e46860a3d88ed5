/*
 * Plain item with a numeric id, an integer select flag and a name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class RangeItemBean extends BaseBean {

    public int itemId;
    public int select;
    public String name;

}
