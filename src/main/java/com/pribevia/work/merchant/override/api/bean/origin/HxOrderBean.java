/*
 * An order row whose product, price and date fields are strings, with an int is_hx flag that
 * defaults to 0.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class HxOrderBean extends BaseBean {
    public String pro_name, num, closing_date, order_id, price, price_y;
    public String pro_pic;
    public int is_hx;
}
