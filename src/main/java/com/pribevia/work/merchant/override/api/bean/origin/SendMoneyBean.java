/*
 * Holds a start and an end money bound and the amount sent, all as strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class SendMoneyBean extends BaseBean {

    public String startMoney;
    public String endMoney;
    public String sendMony;

}
