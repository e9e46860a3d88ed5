// Stand-in for Baidu map GeoCoder (com.baidu.mapapi.search.geocode): there is no geocoding service here, so a reverse geocode answers its listener, on the main thread, with a result holding no address and no places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult()));
        return true;
    }
}
