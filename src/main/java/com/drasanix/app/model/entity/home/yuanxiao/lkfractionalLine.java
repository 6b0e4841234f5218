/*
 * Holds the score figures for one major in a score-line table. These are two parallel sets of
 * three ints (admission, average and highestScore, plus their cw counterparts), along with a fold
 * flag used for display. lkfractionalLinePo groups these rows into lists.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import java.io.Serializable;

public class lkfractionalLine implements Serializable {
    private int admission;
    private int average;
    private int highestScore;
    /**
     * Defaults to false, so a row starts closed until setOpen(true) is called; isOpen and setOpen
     * are its only accessors.
     */
    private boolean isOpen;// 折叠状态
    private String majorId;// 专业ID
    private String majorName;
    /**
     * A plain string that this class neither parses nor checks; it passes through unchanged.
     */
    private String xuankaomajor;
    /**
     * These three ints default to 0 when the source lacks them, so a display cannot tell a missing
     * value from a score of 0.
     */
    private int  averagecw;//平均分
    private int  highestScorecw;//最高分
    private int  admissioncw;//录取分

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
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

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public int getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(int highestScore) {
        this.highestScore = highestScore;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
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

    public String getXuankaomajor() {
        return xuankaomajor;
    }

    public void setXuankaomajor(String xuankaomajor) {
        this.xuankaomajor = xuankaomajor;
    }
}
