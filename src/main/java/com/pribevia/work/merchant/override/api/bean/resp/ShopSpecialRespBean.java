/*
 * Response bean whose data field holds a ShopSpecialBean directly, with no wrapper bean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShopSpecialBean;

public class ShopSpecialRespBean extends BaseRespBean {

    public ShopSpecialBean data;

}
