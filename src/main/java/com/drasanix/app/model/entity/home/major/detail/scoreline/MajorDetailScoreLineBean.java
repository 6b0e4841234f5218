/*
 * One score-line record: several scores as ints, a year, a name, a recruitStudents string and an
 * isOpen flag. Scores come in pairs, each with a twin whose name ends in cw, such as average and
 * averagecw, and highestScore and highestScorecw. The class is Serializable, has no base class and
 * computes nothing; every value is stored and returned as given.
 */
package com.drasanix.app.model.entity.home.major.detail.scoreline;

import java.io.Serializable;

public class MajorDetailScoreLineBean implements Serializable {


    /**
     * Defaults to false; the accessors isOpen and setOpen drop the is from the field name.
     */
    private boolean isOpen;
    /**
     * Held as a String while the other counts are ints, so it is null rather than 0 when unset.
     */
    private String recruitStudents;
    /**
     * Each int here reads 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int average;
    private int admissioncw;
    private int highestScorecw;
    private int year;
    private String name;
    private int highestScore;
    private int admission;
    private int averagecw;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getRecruitStudents() {
        return recruitStudents;
    }

    public void setRecruitStudents(String recruitStudents) {
        this.recruitStudents = recruitStudents;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getAdmissioncw() {
        return admissioncw;
    }

    public void setAdmissioncw(int admissioncw) {
        this.admissioncw = admissioncw;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
