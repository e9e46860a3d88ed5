/*
 * Exposes the app-update response fields it inherits from UpdateBean through getters only. It adds
 * no state, setters or logic of its own, so the values come entirely from however the parent bean
 * was filled.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.AppStoreBean;
import com.pribevia.work.merchant.override.api.bean.origin.UpdateBean;

public class UpdateDataBean extends UpdateBean {

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public int getUpdateStatus() {
        return UpdateStatus;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    /**
     * The size is returned exactly as stored, as a double, with no unit conversion or rounding.
     */
    public double getApkSize() {
        return ApkSize;
    }

    public String getApkMd5() {
        return ApkMd5;
    }

    public AppStoreBean getAppStore() {
        return appStore;
    }

    /**
     * Uses the boolean "is" prefix, so bean-style callers see this flag as the property "clear".
     */
    public boolean isClear() {
        return clear;
    }
}
