/*
 * A titled group of ParamsList entries, extending ParameterBean.
 */
package com.pribevia.work.merchant.bean;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.List;

public class Params extends ParameterBean{
    public String title;
    public List<ParamsList> list;
}
