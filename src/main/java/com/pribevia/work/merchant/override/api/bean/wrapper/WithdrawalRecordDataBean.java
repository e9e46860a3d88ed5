/*
 * Gson target for withdrawal history. It holds a total amount as a string and the record list, and
 * it keeps a built-in title when the response has none.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.WithdrawalRecordBean;

import java.util.List;

public class WithdrawalRecordDataBean extends BaseBean {

    @SerializedName("title")
    public String title = "成功累计提现";
    @SerializedName("money")
    public String money;
    @SerializedName("items")
    public List<WithdrawalRecordBean> items;
}
