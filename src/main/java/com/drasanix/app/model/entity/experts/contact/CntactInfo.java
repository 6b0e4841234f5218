/*
 * One contact entry: name, address and phone number as text, with a position given as two doubles.
 * An unset coordinate reads 0.0, which is a real point on the globe rather than a missing value.
 */
package com.drasanix.app.model.entity.experts.contact;

import com.common.library.base.BaseBean;

/**
 * 联系我们列表的一项: 电话和地图坐标
 */
public class CntactInfo extends BaseBean {

    private String name;
    private String address;
    private String phonenumber;
    /**
     * Longitude comes first and latitude second; passing them swapped to a map API would place the
     * point somewhere else.
     */
    private double longitude;
    private double latitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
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
}
