package com.pribevia.work.merchant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * -1 no network, 0 mobile, 1 Wi-Fi (the ConnectivityManager type of any other connected network).
 */
public class NetworkUtil {

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null == manager ? null : manager.getActiveNetworkInfo();
        return null != info && info.isConnected() ? info.getType() : -1;
    }
}
