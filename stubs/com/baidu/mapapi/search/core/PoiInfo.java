// Stand-in for the Baidu map SDK's PoiInfo: a point of interest in a search result (the app only
// checks that the list has one).
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
