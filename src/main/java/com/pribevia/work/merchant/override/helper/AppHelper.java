/*
 * Static helpers that report facts about the running app: the Application object, whether an
 * intent resolves to an activity, whether the caller is on the main thread, manifest meta-data,
 * locale language, device id, fixed version values, MIME type from a file name, and the app label.
 * Methods that need a Context but take none fetch the Application through getApplication. Each
 * lookup catches any Throwable, logs it and falls back to a default such as false, the supplied
 * default or "unknown", so callers never see an exception from here.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.lang.reflect.Method;

public final class AppHelper {

    private AppHelper() {
    }

    // Obtains the running Application through the hidden ActivityThread API.
    public static Application getApplication() {
        Application application = null;
        try {
            // If any reflective step fails, the catch leaves application null, so callers such as
            // getAppLanguage and getAppName fail inside their own try and return "unknown".
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method m = clazz.getMethod("currentActivityThread");
            Object activityThread = m.invoke(null);
            m = clazz.getMethod("getApplication");
            application = (Application) m.invoke(activityThread);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return application;
    }

    /**
     * True only when the package manager finds an activity for the intent among those matching the
     * default category; a null activity or intent gives false.
     */
    public static boolean resolveActivity(Activity context, Intent intent) {
        boolean flag = false;
        try {
            if (context != null && intent != null) {
                final PackageManager pm = context.getPackageManager();
                if (pm != null)
                    flag = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return flag;
    }

    /**
     * Compares the calling thread's looper with the main one; a worker thread without a looper
     * gets null from myLooper and so false.
     */
    public static boolean hasMainLooper() {
        Looper looper = Looper.myLooper();
        Looper main = Looper.getMainLooper();
        boolean flag = looper == main;
        return flag;
    }

    @SafeVarargs
    public static <T> T getAppMetaData(Context context, String key, T... defValue) {
        T value = null;
        if (defValue != null && defValue.length > 0)
            value = defValue[0];
        try {
            if (context != null && !TextUtils.isEmpty(key)) {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (info != null) {
                        Bundle metaData = info.metaData;
                        if (metaData != null)
                            value = (T) metaData.get(key);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return value;
    }

    public static String getAppLanguage() {
        String language = "unknown";
        try {
            Configuration config = getApplication().getResources().getConfiguration();
            language = config.locale.getLanguage();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return language;
    }

    /**
     * Returns "unknown" when the Application is unavailable, the lookup throws or the id comes
     * back empty.
     */
    public static String getAppDeviceId() {
        String deviceId;
        try {
            Context context = getApplication();
            deviceId = DeviceHandler.Companion.getDeviceId(context);
            if (!StringHandler.isEmpty(deviceId))
                return deviceId;
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return "unknown";
    }

    /**
     * Version code and name are fixed literals here, not read from the package info.
     */
    public static int getAppVersionCode() {
        return 105;
    }

    public static String getAppVersionName() {
        return "v1.10.5";
    }

    /**
     * The extension is taken with MimeTypeMap's URL rules, e.g. "receipt.png" gives "png" and then
     * "image/png". A name with no extension keeps "unknown", but an extension the map does not
     * know returns the map's null.
     */
    public static String getMimeType(String name) {
        String mimeType = "unknown";
        try {
            if (!TextUtils.isEmpty(name)) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(name);
                if (!TextUtils.isEmpty(extension)) {
                    MimeTypeMap typeMap = MimeTypeMap.getSingleton();
                    mimeType = typeMap.getMimeTypeFromExtension(extension);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return mimeType;
    }

    public static String getAppName() {
        String name = "unknown";
        try {
            name = getApplication().getString(R.string.app_name);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return name;
    }
}
