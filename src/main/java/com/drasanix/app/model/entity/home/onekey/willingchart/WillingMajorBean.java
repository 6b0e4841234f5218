/*
 * Represents one major entry inside a wish table: its position, id and name, all strings, on a
 * serializable BaseBean subclass.
 */
package com.drasanix.app.model.entity.home.onekey.willingchart;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 志愿表里的一个专业
 */
public class WillingMajorBean extends BaseBean implements Serializable {

    /**
     * The position is a String, not an int, so sorting by it as text puts "10" before "2".
     */
    private String number;// 专业序号
    private String majorId;
    private String majorName;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
