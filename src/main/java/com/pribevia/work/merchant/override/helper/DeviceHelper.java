/*
 * Static helpers that read device identity: a pipe-joined manufacturer, brand and board string, a
 * case-insensitive substring check against that string, and the line-1 number from the telephony
 * service. Each method logs and swallows any Throwable and returns a fallback value.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pribevia.work.merchant.override.handler.StringHandler;

/**
 * 设备控制助手
 */
public final class DeviceHelper {

    private DeviceHelper() {

    }

    /**
     * 生成设备品牌信息
     *
     * @return 形如 manufacturer|brand|board 的字符串
     */
    public static String generateBrandInfo() {
        try {
            return StringHandler.format("%s|%s|%s", Build.MANUFACTURER, Build.BRAND, Build.BOARD);
        } catch (Throwable e) {
            Log.e(e);
        }
        // This is reached only when formatting threw, and has() then matches against this literal.
        return "Unknown";
    }

    /**
     * 是否包含指定的品牌信息
     *
     * @param brand 品牌信息
     * @return true 包含指定的品牌信息，否则返回false
     */
    public static boolean has(String brand) {
        try {
            if (!StringHandler.isEmpty(brand)) {
                // Both sides are upper-cased, so the match ignores case and can hit any of the
                // three fields or span a pipe; an empty brand falls through to false.
                return StringHandler.upper(generateBrandInfo()).contains(StringHandler.upper(brand));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 获取本机号码，未插入SIM卡、服务商未将号码存入SIM卡、网络信号不好或者本身数据业务故障时都可能导致获取号码为空
     *
     * @return 本机号码, 无本机号码时可能返回空串或null
     */
    public static String getPhoneNumber() {
        String phoneNumber = "";
        try {
            TelephonyManager tm = (TelephonyManager) com.pribevia.work.merchant.override.push.helper.AppHelper.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without phone permission this throws SecurityException, which is logged, and the
                // empty string is returned; the call itself may also return null.
                phoneNumber = tm.getLine1Number();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return phoneNumber;
    }

}
