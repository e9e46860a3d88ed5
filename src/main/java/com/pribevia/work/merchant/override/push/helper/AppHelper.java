/*
 * Static helpers for the application object, the current network state and the charset of a
 * response. getApplication delegates to the AppHelper in the helper package, and getConnectType
 * queries that application's ConnectivityManager, so both network methods depend on it.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pribevia.work.merchant.override.helper.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public final class AppHelper {
    private AppHelper() {
    }

    public static Application getApplication() {
        return com.pribevia.work.merchant.override.helper.AppHelper.getApplication();
    }

    public static boolean hasConnected() {
        // Only mobile and Wi-Fi count; a connected network of another type, such as Ethernet,
        // gives false, and so does the -1 sentinel.
        int type = getConnectType();
        return type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI;
    }

    public static int getConnectType() {
        // -1 is returned when the service is missing, when there is no active network, when it is
        // not connected, or when the lookup throws.
        int type = -1;
        try {
            ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    type = info.getType();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return type;
    }

    public static Charset charset(MediaType contentType) {
        // Uses the charset parameter of the content type and defaults to UTF-8 when it has none; a
        // null type or any exception also gives UTF-8.
        if (contentType != null) {
            try {
                return contentType.charset(StandardCharsets.UTF_8);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return StandardCharsets.UTF_8;
    }
}
