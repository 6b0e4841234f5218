// Stand-in for the Baidu map SDK's GeoCodeResult: the point found for an address. The GeoCoder
// stand-in only reverse-geocodes, so none is made here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
