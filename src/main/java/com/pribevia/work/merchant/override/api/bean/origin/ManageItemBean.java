/*
 * Adds a title and a picture to ParameterBean.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class ManageItemBean extends ParameterBean {
    public String title;
    public String pic;
}
