// Stand-in for Baidu map search PoiInfo (com.baidu.mapapi.search.core): one place of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name, address, province, city, area;
    public LatLng location;
}
