/*
 * A product row on ParameterBean whose values, prices and counts included, are all strings except
 * the int on_line.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class HotGoodsBean extends ParameterBean {
    public String pid, proname, click_num, num, state, propicpath, market_price,
            prounitprice, propurveynum, use_num, qrCode;
    public String wechatMoments, friendCircle,displayRack;
    public int on_line;
}
