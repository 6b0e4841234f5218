/*
 * Holds the introduction of one major on a BaseBean subclass. It has descriptive strings, the
 * study length as an int, and two lists of MajorBreifBean entries for main and related courses.
 * Every accessor returns or stores the reference exactly as given, with no copying, trimming or
 * defaults.
 */
package com.drasanix.app.model.entity.home.major.detail.breif;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 专业介绍. 两个课程列表为空时也要给出空列表
 */
public class MajorBreifPro extends BaseBean {

    private String majorName;
    private String majorTypeName;
    private String schoolType;// 科类
    private String education;// 学历层次
    /**
     * The study length is an int, so it stays 0 when never set, and 0 cannot be told apart from a
     * missing value.
     */
    private int year;// 学制
    private String degree;// 授予学位
    private String majorDetailed;
    private String target;// 培养目标
    private String requirement;// 培养要求
    /**
     * Neither list getter swaps null for an empty list, so a list that was never set comes back as
     * null and callers must check it before iterating.
     */
    private List<MajorBreifBean> curriculumList;// 主干课程
    /**
     * Holds the same MajorBreifBean items as curriculumList and follows the same null rule.
     */
    private List<MajorBreifBean> identiCalcurriculumList;// 相近课程
    private String practice;
    private String knowledge;
    private String plan;

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMajorDetailed() {
        return majorDetailed;
    }

    public void setMajorDetailed(String majorDetailed) {
        this.majorDetailed = majorDetailed;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public List<MajorBreifBean> getCurriculumList() {
        return curriculumList;
    }

    /**
     * Stores the caller's list itself, so any later change the caller makes to that list shows
     * through getCurriculumList.
     */
    public void setCurriculumList(List<MajorBreifBean> curriculumList) {
        this.curriculumList = curriculumList;
    }

    public List<MajorBreifBean> getIdentiCalcurriculumList() {
        return identiCalcurriculumList;
    }

    public void setIdentiCalcurriculumList(List<MajorBreifBean> identiCalcurriculumList) {
        this.identiCalcurriculumList = identiCalcurriculumList;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
