/*
 * Describes one withdrawal record; state arrives as a string, while the separate status key is an
 * int, and both are kept side by side.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class WithdrawalRecordBean extends ParameterBean {
    @SerializedName("date") public String date;
    @SerializedName("title") public String title;
    @SerializedName("money") public String money;
    @SerializedName("state") public String state;
    @SerializedName("status") public int status;
}
