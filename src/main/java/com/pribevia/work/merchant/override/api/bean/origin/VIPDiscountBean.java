/*
 * Holds one discount tier, from priceStart to priceEnd at discount, with an id, plus unannotated
 * title, class_id and name; VIPReleaseBeanN formats each tier's start, end and discount into text.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VIPDiscountBean extends BaseBean {

    @SerializedName("priceStart") public String start;
    @SerializedName("priceEnd") public String end;
    @SerializedName("discount") public String discount;
    @SerializedName("id") public String id;
    public String title, class_id, name;

    public VIPDiscountBean() {
    }

    public VIPDiscountBean(String title) {
        this.title = title;
    }
}
