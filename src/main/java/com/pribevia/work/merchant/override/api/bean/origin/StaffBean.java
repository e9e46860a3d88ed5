/*
 * Maps a staff record and works out which name to show for it.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.MobileHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

public class StaffBean extends BaseBean {

    public String id;
    public String mobile;
    @SerializedName("authenticate_name")
    public String name;
    @SerializedName("is_authenticate")
    public int state;
    public String tips;

    public String change;
    public boolean delete;

    public int type;
    public StaffBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Returns tips when state is non-zero. Otherwise it returns name only if the filtered change
     * is empty and mobile passes MobileHandler.mobile, or if change equals mobile; in every other
     * case it returns "". Any throwable is logged and the result reached so far is returned.
     */
    public String getName() {
        String result = "";
        try {
            if (state != 0) {
                result = tips;
            } else {
                String change = StringHandler.filter(this.change);
                String mobile = StringHandler.filter(this.mobile);
                if ((StringHandler.isEmpty(change) && MobileHandler.mobile(mobile)) || StringHandler.equals(change, mobile)) {
                    result = name;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

}
