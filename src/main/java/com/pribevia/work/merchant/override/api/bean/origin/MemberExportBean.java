/*
 * An export result: a user count from user_count, and the file name and URL from fileName and
 * fileUrl, all strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class MemberExportBean extends BaseBean {

    @SerializedName("user_count")
    public String total;
    @SerializedName("fileName")
    public String name;
    @SerializedName("fileUrl")
    public String uri;
}
