/*
 * Lists the purchasable packages as YearBean entries and the payment modes as PayModeBean entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.PayModeBean;
import com.pribevia.work.merchant.override.api.bean.origin.YearBean;

import java.util.List;

@SuppressWarnings("unused")
public class StoreAppDataBean extends BaseBean {
    
    /**
     * Null when packages is absent.
     */
    @SerializedName("packages")
    public List<YearBean> packages;
    
    /**
     * Null when payments is absent.
     */
    @SerializedName("payments")
    public List<PayModeBean> payments;
}
