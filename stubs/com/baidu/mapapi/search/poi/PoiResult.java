// Stand-in for Baidu map PoiResult (com.baidu.mapapi.search.poi): a result with no places (getAllPoi() is null, as for a search that found nothing).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    public List<PoiInfo> getAllPoi() {
        return null;
    }
}
