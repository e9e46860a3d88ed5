/*
 * Base for many beans here, adding an address string and two string-keyed maps of untyped values.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.Map;

public class ParameterBean extends BaseBean {

    public String androidAddress;
    public Map<String, Object> androidParam;
    public Map<String, Object> headMoreParam;

}
