/*
 * Wraps a list of classify entries in one public items field, null until set.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ClassifyBean;

import java.util.List;

public class ClassifyDataBean extends BaseBean {

    public List<ClassifyBean> items;

}
