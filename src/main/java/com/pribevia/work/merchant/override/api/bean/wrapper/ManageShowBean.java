/*
 * A ParameterBean subtype adding one title String, bound by Gson to the JSON key title.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

public class ManageShowBean extends ParameterBean {

    @SerializedName("title")
    public String title;

}
