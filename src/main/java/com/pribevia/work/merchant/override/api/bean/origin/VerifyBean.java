/*
 * Describes one user benefit, with userGainId as id. gainLable fills name, gainName fills title,
 * gainTypeDesc fills flag and gainDesc fills describe, so the field names differ from the keys.
 * gainNum, cost, gainType, gainState and gainUse are ints, while money and the start and end times
 * stay strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VerifyBean extends BaseBean {

    @SerializedName("gainLable") public String name;
    @SerializedName("gainDesc") public String describe;
    @SerializedName("gainTypeDesc") public String flag;
    @SerializedName("gainName") public String title;
    @SerializedName("gainStartTime") public String start;
    @SerializedName("gainEndTime") public String end;
    @SerializedName("gainNum") public int total;
    @SerializedName("cost") public int number;
    @SerializedName("money") public String money;
    @SerializedName("gainType") public int type;
    @SerializedName("gainState") public int state;
    @SerializedName("gainUse") public int use;
    @SerializedName("gainIcon") public String image;
    @SerializedName("userGainId") public String id;

}
