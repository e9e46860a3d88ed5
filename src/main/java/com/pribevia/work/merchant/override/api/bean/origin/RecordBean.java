/*
 * Maps an export record: exportTime, fileName, fileUrl and sum go to time, name, uri and total.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

public class RecordBean extends ParameterBean {

    @SerializedName("exportTime")
    public String time;
    @SerializedName("fileName")
    public String name;
    @SerializedName("fileUrl")
    public String uri;
    @SerializedName("sum")
    public String total;

}
