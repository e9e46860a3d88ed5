/*
 * Wraps a list of ProductBean entries sent under the items key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean;

import java.util.List;

@SuppressWarnings("unused")
public class ProductDataBean extends BaseBean {
    /**
     * Bound by field name, and null rather than empty when the key is missing.
     */
    public List<ProductBean> items;
}
