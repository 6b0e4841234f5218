/*
 * Holds two lists, the courses of a province and its score levels, typed Courses and ScoreLevel
 * from this same package. Either list stays null when the data leaves it out.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 省份的课程信息和成绩等级, 也作为成绩增删改的返回结果
 */
public class CoursesPo extends BaseBean {

    private List<Courses> courses;
    private List<ScoreLevel> scoreLevel;

    public List<Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }

    public List<ScoreLevel> getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(List<ScoreLevel> scoreLevel) {
        this.scoreLevel = scoreLevel;
    }
}
