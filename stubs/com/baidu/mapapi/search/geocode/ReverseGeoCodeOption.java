// Stand-in for Baidu map ReverseGeoCodeOption (com.baidu.mapapi.search.geocode); with no geocoding service the options are not kept.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }

    public ReverseGeoCodeOption pageSize(int size) {
        return this;
    }

    public ReverseGeoCodeOption pageNum(int num) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
