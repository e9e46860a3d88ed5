/*
 * Holds picture, title, description and click-title strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class BillCodeInfoBean extends ParameterBean {

    public String pic;
    public String title;
    public String desc;
    public String clickTitle;

}
