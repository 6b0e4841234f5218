/*
 * Pairs a course name with its level as two strings, implementing Serializable itself instead of
 * extending BaseBean. The level is text rather than a number, so any ordering of levels is up to
 * the caller.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import java.io.Serializable;

/**
 * 一门课程和它的等级, 以 JSON 数组放在成绩的 courses 里
 */
public class CoursesAddInfo implements Serializable {

    private String courseName;
    private String courseLevel;// 等级

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }
}
