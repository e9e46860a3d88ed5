// Stand-in for Baidu map PoiIndoorResult (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
