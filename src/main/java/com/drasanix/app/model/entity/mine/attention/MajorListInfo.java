/*
 * Holds one followed major: its id and title plus education level, category, degree and study
 * length, all strings. Here the study length is a String, unlike the int year in MajorBreifPro, so
 * moving a value between the two needs a parse or a toString.
 */
package com.drasanix.app.model.entity.mine.attention;

import java.io.Serializable;

public class MajorListInfo implements Serializable {
    private String majorId;
    private String majorTitle;
    //学历
    private String education;
    //门类
    private String educationType;
    //学位
    private String academicDegree;
    //学制
    private String year;

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationType() {
        return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public String getAcademicDegree() {
        return academicDegree;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
