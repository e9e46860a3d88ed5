/*
 * Plain share payload: a url, an icon, a title, a description, several image and link strings, a
 * path and content.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ShareBean extends BaseBean {

    public String url;
    public String icon;
    public String title;
    public String describe;
    public String pic;
    public String imgUrl;
    public String erweimaUrl;
    public String link;
    public String path;
    public String content;

}
