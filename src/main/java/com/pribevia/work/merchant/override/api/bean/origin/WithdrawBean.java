/*
 * Holds money, min_price, max_price and matters_info as plain string fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class WithdrawBean extends BaseBean {
    public String money,min_price,max_price,matters_info;
}
