/*
 * Holds the parameters of a coupon rule as public fields. Prices, limits and the receive and use
 * time spans are kept as strings, while isGive and isReward are ints that stay 0 until set.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CouponParamBean extends BaseBean {

    public String ruleIds;
    public String themeId;
    public String couponPrice;
    public String limitNum;
    public String limitPrice;
    public int isGive;
    public String salePrice;
    public String recStaTime;
    public String recEndTime;
    public String useStaTime;
    public String useEndTime;
    public String fullNume;
    public String ruleDesc;
    public String couonId;
    public String plusPrice;
    public String maxPlusPrice;
    public int isReward;
    public String limitOneNum;
}
