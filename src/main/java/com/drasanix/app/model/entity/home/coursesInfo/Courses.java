/*
 * Describes a course as a tree node: name, uuid, province and subject-category ids, a count,
 * mastery and selection flags, and a child list of the same type. Because courses holds more
 * Courses, one object can carry a category together with its sub-courses. Code that walks it must
 * stop where the child list is null or empty.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import java.io.Serializable;
import java.util.List;

public class Courses implements Serializable{
    private int courseCount;
    private String course_name;
    private String course_uuid;
    /**
     * hasMastCourse and hasSelectCourse are separate from is_mast_course; each has its own
     * accessors, and nothing here keeps them in step.
     */
    private boolean hasMastCourse;
    private boolean hasSelectCourse;
    /**
     * The province and subject ids appear twice, as distinct camel-case and snake-case fields, so
     * setting provinceSubjectUuid leaves province_subject_uuid unchanged.
     */
    private String provinceSubjectUuid;
    private String provinceUUID;
    /**
     * 是否是掌握的课程
     */
    private boolean is_mast_course;
    /**
     * 科目类别
     */
    private String province_subject_uuid;
    private int subjectType;
    /**
     * 子课程列表
     */
    private List<Courses> courses;

    public String getProvinceSubjectUuid() {
        return provinceSubjectUuid;
    }

    public void setProvinceSubjectUuid(String provinceSubjectUuid) {
        this.provinceSubjectUuid = provinceSubjectUuid;
    }

    /**
     * courseCount is a plain int and is never derived from the size of the courses list.
     */
    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public boolean isHasSelectCourse() {
        return hasSelectCourse;
    }

    public void setHasSelectCourse(boolean hasSelectCourse) {
        this.hasSelectCourse = hasSelectCourse;
    }

    public boolean isHasMastCourse() {
        return hasMastCourse;
    }

    public void setHasMastCourse(boolean hasMastCourse) {
        this.hasMastCourse = hasMastCourse;
    }

    public String getProvinceUUID() {
        return provinceUUID;
    }

    public void setProvinceUUID(String provinceUUID) {
        this.provinceUUID = provinceUUID;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public void setCourse_uuid(String course_uuid) {
        this.course_uuid = course_uuid;
    }

    public String getProvince_subject_uuid() {
        return province_subject_uuid;
    }

    public void setProvince_subject_uuid(String province_subject_uuid) {
        this.province_subject_uuid = province_subject_uuid;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    /**
     * The only reader of is_mast_course; setIs_mast_course is its writer.
     */
    public boolean is_mast_course() {
        return is_mast_course;
    }

    public void setIs_mast_course(boolean is_mast_course) {
        this.is_mast_course = is_mast_course;
    }

    public List<Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }
}
