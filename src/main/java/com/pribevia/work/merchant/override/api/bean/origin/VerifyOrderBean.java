/*
 * Carries one order line's picture, name, quantity and three price strings (price_y, price,
 * pay_price) in unannotated public fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VerifyOrderBean extends BaseBean {

    public String pro_pic;
    public String pro_name;
    public String price_y;
    public String pro_num;
    public String price;
    public String pay_price;
}
