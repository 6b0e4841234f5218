/*
 * Holds one score-line row of year, batch, scores and names, plus an isOpen flag. Most numbers
 * appear twice: admission, average and highestScore each have a counterpart ending in cw. All ints
 * default to 0, and the flag defaults to false.
 */
package com.drasanix.app.model.entity.home.fractionline;

import java.io.Serializable;

public class SchoolFractionLineDetaile implements Serializable {
    private int year;

    private String recruitStudents;
    private int highestScore;

    private int admission;
    private int average;

    /**
     * Despite its name this is a single String, not a collection, so callers get the text exactly
     * as it was stored.
     */
    private String subjectList;
    private String majorName;
    private String schoolName;

    /**
     * The accessors are isOpen() and setOpen(), so bean-style property lookup sees a property
     * named open, while the field itself is named isOpen. It is not tied to any score value here.
     */
    private boolean isOpen;
    /**
     * Together with averagecw and highestScorecw, this forms the cw set, stored and returned
     * unchanged with no link to the plain fields.
     */
    private int admissioncw;
    private int averagecw;
    private int highestScorecw;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getAdmissioncw() {
        return admissioncw;
    }

    public void setAdmissioncw(int admissioncw) {
        this.admissioncw = admissioncw;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getHighestScorecw() {
        return highestScorecw;
    }

    public void setHighestScorecw(int highestScorecw) {
        this.highestScorecw = highestScorecw;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getRecruitStudents() {
        return recruitStudents;
    }

    public void setRecruitStudents(String recruitStudents) {
        this.recruitStudents = recruitStudents;
    }

    public int getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(int highestScore) {
        this.highestScore = highestScore;
    }

    public int getAdmission() {
        return admission;
    }

    public void setAdmission(int admission) {
        this.admission = admission;
    }

    public int getAveragecw() {
        return averagecw;
    }

    public void setAveragecw(int averagecw) {
        this.averagecw = averagecw;
    }

    public String getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(String subjectList) {
        this.subjectList = subjectList;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
