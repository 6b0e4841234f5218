/*
 * Holds one located position: longitude, latitude, accuracy radius, address, city and province, as
 * a serializable value. The six-argument constructor is the only one, so every instance starts
 * fully populated, and the setters then change single fields.
 */
package com.drasanix.app.model.entity.map;

import java.io.Serializable;

/**
 * 百度定位结果, 缓存在 "BDLOCATION_DATA"
 */
public class LocationData implements Serializable {
    private double longitude;
    private double latitude;
    private float radius;
    private String address;
    private String city;
    private String province;

    /**
     * Longitude comes before latitude, as in the fields. Swapping the two doubles still compiles
     * but places the point elsewhere; for example, (116.4, 39.9) becomes (39.9, 116.4).
     */
    public LocationData(double longitude, double latitude, float radius, String address, String city,
                        String province) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.address = address;
        this.city = city;
        this.province = province;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
