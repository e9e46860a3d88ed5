package com.pribevia.work.merchant.override.api.bean.origin;

/**
 * Activity goods row. state is the add state (0 to 2); status is a separate code.
 */
public class BillIncreaseBean extends ParameterBean {

    public String goodsId;      //商品ID
    public String goodsPic;     //商品图片
    public String goodsName;    //商品名称
    public String priceTitle;   //价格说明(价格文字)
    public String price;        //商品价格
    public String validDate;    //有效时间
    public String addSum;       //活动已添加数
    public String stateTitle;   //状态(文字说明)
    public int state;           //状态（0：未添加，1：审核中，2：已添加）
    public int status;          //状态code

}
