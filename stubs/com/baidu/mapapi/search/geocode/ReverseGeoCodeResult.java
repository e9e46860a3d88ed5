// Stand-in for Baidu map ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): a result with no address and no places, as for a failed search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    public AddressComponent getAddressDetail() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }

    public static class AddressComponent {

        public String province, city, district;
    }
}
