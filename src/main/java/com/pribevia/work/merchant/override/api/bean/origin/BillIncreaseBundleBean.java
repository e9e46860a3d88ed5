/*
 * Holds the settings of a limited-purchase goods offer as strings. The update methods take varargs
 * and use only the first value, so callers can pass an optional value.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class BillIncreaseBundleBean extends BaseBean {

    public String image;//备注
    public String buyEndTime;//结束时间
    public String buyStateTime;//开始时间
    public String buySum;//限购中商品数量
    public String goodsPic;//商品图片
    public String goodsName;//商品名称
    public String buyLimitSum;//限购数量（0：表示不限购）
    public String buyWhere;//0全国
    public String price;//商品价格
    public String costPrice;//商品底价
    public String pickup;//门店ID（拼接传输）
    public String pickupName;//门店名称（拼接传输）

    /**
     * A null or empty argument list sets goodsPic to null; extra values are ignored.
     */
    public BillIncreaseBundleBean updateGoodsPic(String... goodsPic) {
        this.goodsPic = goodsPic != null && goodsPic.length > 0 ? goodsPic[0] : null;
        return this;
    }

    /**
     * Same rule as updateGoodsPic: the first value, or null.
     */
    public BillIncreaseBundleBean updateImage(String... image) {
        this.image = image != null && image.length > 0 ? image[0] : null;
        return this;
    }

    /**
     * With no value, the limit becomes 0, which per the field comment means no limit. buySum is
     * always set to the same value as buyLimitSum.
     */
    public BillIncreaseBundleBean updateBuyNumber(String... buyNumber) {
        buyLimitSum = buyNumber != null && buyNumber.length > 0 ? buyNumber[0] : "0";
        buySum = buyLimitSum;

        return this;
    }

}
