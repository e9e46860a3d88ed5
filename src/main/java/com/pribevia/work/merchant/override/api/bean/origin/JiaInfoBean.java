/*
 * A content block with a title, content and author. Most other fields are renamed from longer JSON
 * keys such as subTitle, authorPic, wechatNumber and but, so JSON written by hand must use those
 * key names. It also carries a list of ComponentBean parts.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class JiaInfoBean extends BaseBean {

    public String title, content, author;
    @SerializedName("subTitle")
    public String subtitle;
    @SerializedName("authorPic")
    public String pic;
    @SerializedName("is_state")
    public String state;
    @SerializedName("wechatNotice")
    public String notice;
    @SerializedName("subTitlePic")
    public String image;
    @SerializedName("wechatNumber")
    public String number;
    @SerializedName("but")
    public String name;
    @SerializedName("wechatPic")
    public String code;
    public List<ComponentBean> components;
}
