/*
 * Wraps one arbitrary object in a final field; build is a static shortcut for the constructor.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class BundleBean extends BaseBean {

    public final Object obj;

    public BundleBean(Object obj) {
        this.obj = obj;
    }

    public static BundleBean build(Object obj) {
        return new BundleBean(obj);
    }

}
