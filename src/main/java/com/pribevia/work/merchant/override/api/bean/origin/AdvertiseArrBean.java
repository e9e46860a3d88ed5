/*
 * Holds one advertisement entry with picture, title, link and type strings; Id and id are declared
 * as two separate fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class AdvertiseArrBean extends ParameterBean {

    public String Id;
    public String id;
    public String pic;
    public String title;
    public String url;
    public String type;
    public String explain;
    public String is_html;
    public String htmlLink;

}
