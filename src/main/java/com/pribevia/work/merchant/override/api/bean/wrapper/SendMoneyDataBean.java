/*
 * Describes a delivery fee page: fee strings, titles, tips, a send id and a list of prices by
 * delivery distance.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.SendMoneyBean;

import java.util.List;

/**
 * Bound by field name with no annotations.
 */
@SuppressWarnings("unused")
public class SendMoneyDataBean extends BaseBean {
    /**
     * Amounts are Strings and stay as received text.
     */
    public String startSendMoney;
    public String tips;
    public String title;
    public String startTitle;
    public String freeMoney;
    public String pageTitle;
    public String sendId;
    //不同配送距离的对应价格
    public List<SendMoneyBean> list;
}
