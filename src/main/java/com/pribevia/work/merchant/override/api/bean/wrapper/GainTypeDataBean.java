/*
 * Pairs a list of GainType entries with a menu list of VIPDiscountBean entries; both are plain
 * public fields, null by default.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.GainType;
import com.pribevia.work.merchant.override.api.bean.origin.VIPDiscountBean;

import java.util.List;

public class GainTypeDataBean extends BaseBean {

    public List<GainType> gainTypes;

    public List<VIPDiscountBean> menu;

}
