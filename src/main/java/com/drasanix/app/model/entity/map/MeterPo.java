/*
 * Describes one map marker: a latitude and longitude pair, a meter number string and an int state.
 * Unlike LocationData, latitude comes first and there is no constructor, so fields are set one by
 * one and read 0 or null until then.
 */
package com.drasanix.app.model.entity.map;

import java.io.Serializable;

/**
 * 地图上的一个标注点
 */
public class MeterPo implements Serializable {
    private double latitude;
    private double longitude;
    private String meterNumber;
    private int meterState;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public int getMeterState() {
        return meterState;
    }

    public void setMeterState(int meterState) {
        this.meterState = meterState;
    }
}
