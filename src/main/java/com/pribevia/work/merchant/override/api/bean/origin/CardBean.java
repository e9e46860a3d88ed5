/*
 * Holds one card entry: ids, several int state flags, the card name and VIP text, three price
 * strings, a nested ShareBean, a QR code and style strings, and two selection flags.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CardBean extends BaseBean {

    public String cardId;
    public int state;
    public int isExten;
    public int isExtConupon;
    public int marketType;
    public int couponStatus;

    public String objId;
    public String cardName;
    public String cardVip;

    /**
     * originaPrice, price and salePrice are three separate price strings, kept as text.
     */
    public String originaPrice;
    public String price;
    public String salePrice;
    public String friendCircle;

    public String timesDesc;
    public String statusDesc;
    public String marketEffect;

    public boolean isChoosed;
    public boolean isSelected;

    public ShareBean shareData;

    public String qrCode;

    public String wechatMoments;//朋友圈风格
    public String displayRack;//货架展示风格
    public String saleDesc;
    public String extenId;

    public String cardTimes;//开卡次数

}
