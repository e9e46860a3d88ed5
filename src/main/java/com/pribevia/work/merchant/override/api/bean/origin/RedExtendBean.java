/*
 * Plain data bean with string amounts (total, get, left, back) and integer state, scopeType and
 * timeType, the last two each paired with a text field.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class RedExtendBean extends ParameterBean {

    public String id;
    public String pic;
    public String name;
    public String total;
    public String get;
    public String left;
    public String back;
    public int state;
    public int scopeType;
    public String scopeStr;
    public int timeType;
    public String timeStr;
    public String proId;

}
