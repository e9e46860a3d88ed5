/*
 * Starts activities: relaunching the app from its splash screen, or opening an app store's detail
 * page for a package. The store helpers return true once startActivity is called, and false on bad
 * input or when starting fails.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.splash.SplashActivity;

/**
 * LaunchHelper: 启动帮助器
 */

public final class LaunchHelper {

    // 禁止实例化操作
    private LaunchHelper() {
    }

    public static boolean launchApplication(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // Always returns true once startActivity returns.
        activity.startActivity(intent);
        return true;
    }

    public static boolean launchAppStoreActivity(Context context, String appPackage) {
        // Uses the caller's own package name as the app to show.
        return launchAppStoreActivity(context, context == null ? "" : context.getPackageName(), appPackage);
    }

    public static boolean launchAppStoreActivity(Context context, String packageName, String appPackage) {
        try {
            if (context == null || StringHandler.isEmpty(packageName)) return false;
            // An appPackage containing "samsungapps" selects a web detail URL with an appId
            // parameter; any other value uses the market details URI.
            boolean samsungGalaxy = !StringHandler.isEmpty(appPackage) && appPackage.contains("samsungapps");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringHandler.format(samsungGalaxy ?
                    "http://www.samsungapps.com/appquery/appDetail.as?appId=%s" : "market://details?id=%s",
                    packageName)));
            if (!StringHandler.isEmpty(appPackage)) {
                // Setting the package limits resolution to that store app.
                intent.setPackage(appPackage);
            }
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (samsungGalaxy) {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            // Failures such as no activity handling the intent are caught, and the method returns
            // false.
            Log.e(e.toString());
        }
        return false;
    }
}
