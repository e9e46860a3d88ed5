// Stand-in for Baidu map PoiDetailResult (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
