/*
 * Holds a store's settings: id, name, phone, video fields, images, region codes and names, address
 * parts, coordinates, a service description and an image count.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class SettingDataBean extends BaseBean {
    
    //门店id
    public String id;
    //门店名称：string
    public String name;
    //电话：string
    public String tel;
    /**
     * The three video fields read video_url, video_duration and video_pic, so their Java names
     * differ from the JSON keys.
     */
    @SerializedName("video_url")
    public String video;
    /**
     * The duration is text, not a number.
     */
    @SerializedName("video_duration")
    public String duration;
    @SerializedName("video_pic")
    public String image;
    /**
     * pic is a separate field from image, which holds video_pic.
     */
    public String pic;
    public String province;
    /**
     * Latitude and longitude below are Strings too, so coordinates must be parsed before doing any
     * arithmetic.
     */
    public String city;
    //区域编码
    public List<String> area;
    //区域名称
    public Map<String,String> areaName;
    //门牌号码：string
    public String roomNumber;
    //地址：string
    public String address;
    //纬度
    public String latitude;
    //经度
    public String longitude;
    /**
     * Bound by field name; imageCnt reads 0 when absent.
     */
    public String serviceDes;
    //省市区县合并
    public String cityFullName;
    //地区区域
    public String county;
    //图片数量
    public int imageCnt;
}
