/*
 * A card entry on ParameterBean with text fields, two int states and a selected flag that starts
 * false.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class HuiCardBean extends ParameterBean {
    public String type,title,desc,name,icon,set;
    public int is_open,status;
    public boolean selected;
}
