package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network of the application.
 */
public final class NetworkHelper {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 4;

    private NetworkHelper() {
    }

    public static boolean hasConnected() {
        return null != getActiveInfo();
    }

    public static int getNetworkType() {
        NetworkInfo info = getActiveInfo();
        if (null == info) return NETWORK_NONE;
        return ConnectivityManager.TYPE_WIFI == info.getType() ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * The active network when it is connected, otherwise null (also when the lookup fails).
     */
    private static NetworkInfo getActiveInfo() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppHelper.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null == manager ? null : manager.getActiveNetworkInfo();
            if (null != info && info.isConnected()) return info;
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }
}
