/*
 * Bundles one school's enrollment data for a province and year: scalar identifiers and counts,
 * plus three lists of RecruitInfo rows, one for each stream labelled on the lists. The accessors
 * store and return the given references as they are. A caller who changes a list returned by a
 * getter therefore changes this object's contents.
 */
package com.drasanix.app.model.entity.home.school.recruit;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专业招生情况
 */
public class RecruitPro extends BaseBean implements Serializable {

    private String province_uuid;
    private int year;
    private String school_uuid;
    /**
     * recruit_number is stored apart from the lists, and nothing here sums their rows or plan
     * numbers, so it need not match them.
     */
    private int recruit_number;

    private String enrollmentPlan;

    /**
     * Each of the three lists is null until its setter runs, so readers must null-check before
     * iterating. An empty list is not the same as an absent one.
     */
    private List<RecruitInfo> wkfractionalLine;//文科
    private List<RecruitInfo> lkfractionalLine;//理科
    private List<RecruitInfo> bfkfractionalLine;//不分科

    public String getProvince_uuid() {
        return province_uuid;
    }

    public void setProvince_uuid(String province_uuid) {
        this.province_uuid = province_uuid;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getSchool_uuid() {
        return school_uuid;
    }

    public void setSchool_uuid(String school_uuid) {
        this.school_uuid = school_uuid;
    }

    public int getRecruit_number() {
        return recruit_number;
    }

    public void setRecruit_number(int recruit_number) {
        this.recruit_number = recruit_number;
    }

    public String getEnrollmentPlan() {
        return enrollmentPlan;
    }

    public void setEnrollmentPlan(String enrollmentPlan) {
        this.enrollmentPlan = enrollmentPlan;
    }

    public List<RecruitInfo> getWkfractionalLine() {
        return wkfractionalLine;
    }

    public void setWkfractionalLine(List<RecruitInfo> wkfractionalLine) {
        this.wkfractionalLine = wkfractionalLine;
    }

    public List<RecruitInfo> getLkfractionalLine() {
        return lkfractionalLine;
    }

    public void setLkfractionalLine(List<RecruitInfo> lkfractionalLine) {
        this.lkfractionalLine = lkfractionalLine;
    }

    public List<RecruitInfo> getBfkfractionalLine() {
        return bfkfractionalLine;
    }

    public void setBfkfractionalLine(List<RecruitInfo> bfkfractionalLine) {
        this.bfkfractionalLine = bfkfractionalLine;
    }
}
