/*
 * One row of the elective-subject query: year, school, major and subject requirement; CoursePro
 * holds a list of these rows.
 */
package com.drasanix.app.model.entity.home.course;

import com.common.library.base.BaseBean;

/**
 * 选考科目查询结果的一行
 */
public class CourseBean extends BaseBean {

    /**
     * An int year, so an absent value reads 0 rather than null, and a display has to tell that
     * apart from a real year.
     */
    private int year;
    private String schoolName;
    private String majorName;
    private String subjectName;// 选考科目要求

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
