/*
 * Adds an id, a title and a path to ParameterBean.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class InfoBean extends ParameterBean {
    public String id, title, path;
}
