/*
 * Pairs a numeric type value with its display name.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class GainType extends BaseBean {
    public int typeValue;
    public String typeName;
}
