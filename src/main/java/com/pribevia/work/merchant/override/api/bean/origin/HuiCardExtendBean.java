/*
 * Holds card extension settings. Every field is a string except the int marketType, so prices
 * arrive as text.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class HuiCardExtendBean extends BaseBean {
    public String platfNum,marketEffect;
    public int marketType;
    public String couponPrice,objId,salePrice,price,echoDisplay,floorPrice,couponDesc;
    public String extenId,cardName;

}
