// Stand-in for Baidu map PoiBoundSearchOption (com.baidu.mapapi.search.poi); with no search service the options are not kept.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLngBounds;

public class PoiBoundSearchOption {

    public PoiBoundSearchOption keyword(String keyword) {
        return this;
    }

    public PoiBoundSearchOption bound(LatLngBounds bounds) {
        return this;
    }

    public PoiBoundSearchOption pageCapacity(int capacity) {
        return this;
    }

    public PoiBoundSearchOption pageNum(int num) {
        return this;
    }
}
