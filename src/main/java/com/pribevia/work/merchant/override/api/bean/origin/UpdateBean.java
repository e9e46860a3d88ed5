/*
 * Holds app update metadata and decides whether an update applies to a given version code.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.helper.Log;

public class UpdateBean extends BaseBean {

    public static final int TYPE_HIDE = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FORCE = 2;

    public int Code;
    public String Msg;
    public int UpdateStatus;
    public String VersionCode;
    public String VersionName;
    public String DownloadUrl;
    public String ApkMd5;
    public double ApkSize;
    public String ModifyContent;
    public boolean clear;

    public AppStoreBean appStore;

    /**
     * True only if UpdateStatus is non-zero and VersionCode parses to a number above code; for
     * example, VersionCode "105" with code 104 gives true. A null or non-numeric VersionCode
     * throws, is logged, and yields false.
     */
    public boolean verifyUpdate(int code) {
        boolean result = false;
        try {
            result = UpdateStatus != 0 && Integer.parseInt(VersionCode) > code;
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * Also requires appStore data to be present before the version check counts.
     */
    public boolean verifyStoreUpdate(int code) {
        return (appStore != null) && verifyUpdate(code);
    }

}
