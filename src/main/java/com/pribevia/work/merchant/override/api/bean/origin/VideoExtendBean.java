/*
 * Holds a video linked to a product, with the review state as an int and the content key mapped to
 * describe.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class VideoExtendBean extends ParameterBean {

    public String id, proId; // 视频Id 以及 商品详情id
    public String videoUrl; // 视频网络地址
    public String title; // 视频标题
    public String pic; // 商品详情图
    public String name; // 商品名称
    public String looks; // 浏览量
    public String pays; // 带单量
    @SerializedName(value = "content") public String describe; // 简述
    public String reason;
    public int state; // 视频审核状态

    /**
     * Clears only videoUrl and returns the same bean, so calls can be chained.
     */
    public VideoExtendBean resetVideo() {
        videoUrl = null;
        return this;
    }
}
