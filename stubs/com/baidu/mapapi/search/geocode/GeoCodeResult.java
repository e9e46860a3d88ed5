// Stand-in for Baidu map GeoCodeResult (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
