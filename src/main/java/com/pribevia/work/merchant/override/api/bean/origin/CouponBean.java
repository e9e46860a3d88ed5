/*
 * Holds one coupon entry: ids and state flags, its description and price strings, a nested
 * ShareBean with QR code and style strings, and several description texts shown for use, receipt,
 * gifts and browsing.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CouponBean extends BaseBean {

    public String couponId;
    public String couponIdent;

    public int isExten; //0未设置 1已设置
    public int isExtConupon; //1显示 0不显示

    public int state;
    public int marketType;
    public int couponStatus;

    public String objId; //所属商家或门店ID

    public String couponDesc;
    public String couponPrice;

    /**
     * Price and salePrice are separate strings, and couponPrice is a third, kept as text.
     */
    public String price;
    public String salePrice; //购买价(分销价)

    /**
     * Share content is held in a nested ShareBean, the same type CardBean uses.
     */
    public ShareBean shareData;

    public String statusDesc;
    public String extenId;

    public String qrCode;
    public String wechatMoments;//朋友圈风格
    public String displayRack;//货架展示风格

    public String useDesc;
    public String receiveDesc;
    public String giftDesc;
    public String browseDesc;
    public String echoDisplay; //回显限定字段

    public boolean isChoosed; //是否选中

    public String marketEffect;

    public String friendCircle;

    public boolean isSelected; //是否全选

}
