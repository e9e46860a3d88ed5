// Stand-in for Baidu map PoiDetailSearchResult (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
