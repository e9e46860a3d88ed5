/*
 * Carries bill code info: Gson reads the JSON key accountSt into status and downInfo into beans,
 * and the two title strings are plain fields beside them.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeInfoBean;

import java.util.List;

public class BillCodeInfoDataBean extends BaseBean {

    @SerializedName("accountSt")
    public int status;

    @SerializedName("downInfo")
    public List<BillCodeInfoBean> beans;

    public String oneTitle;

    public String twoTitle;

}
