/*
 * Response bean whose data field is a list of ThemeBean entries, not one object.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThemeBean;

import java.util.List;

public class ThemeRespBean extends BaseRespBean {

    public List<ThemeBean> data;

}
