/*
 * Pairs a numeric Id with a name and prints as that name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;

public class ParamInfoBean extends BaseBean {

    public int Id;
    public String name;

    /**
     * String conversion yields StringHandler.defVal(name), not the default object text.
     */
    @Override
    public String toString() {
        return StringHandler.defVal(name);
    }
}
