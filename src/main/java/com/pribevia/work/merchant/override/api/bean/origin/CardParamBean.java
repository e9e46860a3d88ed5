/*
 * Holds the parameters for creating or editing a card: the theme and type, name and count, prices,
 * usage limits, reward settings and two time ranges.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CardParamBean extends BaseBean {

    public String themeId;
    public String type; // 1 体验卡 4折扣卡 5时间卡

    public String cardDesc;
    public String cardCount;
    public String cardName;

    public String cardId;

    public String originaPrice;
    public String salePrice;
    public String cardTimes;
    public String limitOneNum;
    public String unit;

    /**
     * isReward is an int flag, and rewardNum and rewardMax hold its amounts as strings.
     */
    public int isReward;
    public String rewardNum;
    public String rewardMax;

    public int isLimit;//1有限制,0无限制
    //首次激活许可区间
    public String useStaTime;
    public String useEndTime;
    //领卡截止时间
    public String recStaTime;
    public String recEndTime;

}
