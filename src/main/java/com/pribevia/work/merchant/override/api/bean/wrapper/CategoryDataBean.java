/*
 * Holds a list of category entries in one public field named list, null by default.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.CategoryBean;

import java.util.List;

public class CategoryDataBean extends BaseBean {

    public List<CategoryBean> list;

}
