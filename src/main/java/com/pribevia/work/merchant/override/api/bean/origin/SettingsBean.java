/*
 * Plain row data: an icon, a title, a description and extra text.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class SettingsBean extends ParameterBean {

    public String icon;
    public String title;
    public String describe;
    public String more;

}
