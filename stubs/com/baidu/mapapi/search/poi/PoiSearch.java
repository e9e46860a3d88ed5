// Stand-in for Baidu map PoiSearch (com.baidu.mapapi.search.poi): there is no map search service here, so every search answers its listener, on the main thread, with a result holding no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer();
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer();
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        return answer();
    }

    private boolean answer() {
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetPoiResult(new PoiResult()));
        return true;
    }
}
