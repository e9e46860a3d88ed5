/*
 * Holds promotion settings: a status, three discount strings (first, com, pre), a preDay count
 * with its title, and an isOrder flag.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class BillPromotionBean extends BaseBean {

    public int status;
    public String firstDiscount;
    public String comDiscount;
    public String preDiscount;

    public int preDay;
    public String preDayTitle;
    public int isOrder;

}
