// Stand-in helper (not part of the Baidu SDK): the device fix that the LocationClient and GeoCoder
// stand-ins report, read from system properties each time, defaults in Guangzhou.
package com.baidu.location;

public final class LocationSetting {

    public static final String LATITUDE = "location.latitude";
    public static final String LONGITUDE = "location.longitude";
    public static final String PROVINCE = "location.province";
    public static final String CITY = "location.city";
    public static final String ADDRESS = "location.address";

    /** 定位精度(米), 固定值 */
    private static final float RADIUS = 30f;

    private LocationSetting() {
    }

    public static BDLocation current() {
        double latitude = Double.parseDouble(System.getProperty(LATITUDE, "23.129110"));
        double longitude = Double.parseDouble(System.getProperty(LONGITUDE, "113.264385"));
        String province = System.getProperty(PROVINCE, "广东省");
        String city = System.getProperty(CITY, "广州市");
        String address = System.getProperty(ADDRESS, "广东省广州市越秀区府前路1号");
        return new BDLocation(latitude, longitude, RADIUS, address, city, province);
    }
}
