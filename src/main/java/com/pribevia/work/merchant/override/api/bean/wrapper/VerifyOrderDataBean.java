/*
 * Gson target for an order to verify. Its snake_case fields carry no annotations, so the JSON keys
 * must match the field names exactly; the money and count fields are strings.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyOrderBean;

import java.util.List;

public class VerifyOrderDataBean extends BaseBean {

    public String order_id;
    public String total_price;//总价
    public String pay_price;//商家实收
    public String goods_num;//商品数量
    public String is_hx;//是否核销过 1:是
    public String ddlj_money;//跑腿配送费
    public List<VerifyOrderBean> goods_info;

}
