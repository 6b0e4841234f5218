/*
 * One entry of the volunteer table. It names the school it targets through schoolId, schoolTitle
 * and schoolTag, and holds a position number, a probability, a volunteerName and a uuid. It also
 * carries the isObey flag and a list of WillingMajorBean majors attached to the entry.
 * WillingChartPro holds a list of these entries, and both classes are Serializable, so an entry
 * can be passed whole.
 */
package com.drasanix.app.model.entity.home.onekey.willingchart;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 志愿表单条信息
 */
public class WillingChartBean extends BaseBean implements Serializable{

    private String uuid;
    /**
     * number is kept as a String, so any ordering on it is textual unless it is parsed first: "10"
     * sorts before "2".
     */
    private String number;
    private String schoolTag;
    private String schoolTitle;
    /**
     * probability is an int and reads 0 when it was never set.
     */
    private int probability;
    private String volunteerName;
    private String schoolId;
    /**
     * Because the accessors are named isIsObey and setIsObey, JavaBeans introspection names the
     * property isObey, the same as the field.
     */
    private boolean isObey;
    /**
     * majorList is null until it is set, so code that reads it must check before iterating.
     */
    private List<WillingMajorBean> majorList;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
    }

    public String getSchoolTitle() {
        return schoolTitle;
    }

    public void setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public String getVolunteerName() {
        return volunteerName;
    }

    public void setVolunteerName(String volunteerName) {
        this.volunteerName = volunteerName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public boolean isIsObey() {
        return isObey;
    }

    public void setIsObey(boolean isObey) {
        this.isObey = isObey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<WillingMajorBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<WillingMajorBean> majorList) {
        this.majorList = majorList;
    }
}
