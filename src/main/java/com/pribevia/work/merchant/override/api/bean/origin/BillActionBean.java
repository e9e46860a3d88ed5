/*
 * Holds one action entry: a name, a description, a resource id, an action label and a selected
 * flag. The constructors fill progressively more of these fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class BillActionBean extends BaseBean {

    public String name;
    public String describe;
    public String resId;
    public String action;
    public boolean selected;

    public BillActionBean() {

    }

    public BillActionBean(String name) {
        this.name = name;
    }

    /**
     * When no action is given, the label 添加活动 is used.
     */
    public BillActionBean(String name, String describe, String resId) {
        this(name, describe, resId, "添加活动");
    }

    public BillActionBean(String name, String describe, String resId, String action) {
        this.name = name;
        this.describe = describe;
        this.resId = resId;
        this.action = action;
    }

}
