/*
 * One admission-probability test result. It is Serializable and holds the school, the score used,
 * the probability and the time of the test.
 */
package com.drasanix.app.model.entity.mine.voluntary;

import java.io.Serializable;

/**
 * 一次录取概率测试
 */
public class VoluntaryListInfo implements Serializable {
    /**
     * Name of the school that was tested.
     */
    private String schoolname;
    //测试用的成绩
    private int score;
    //录取概率 %
    private int rate;
    /**
     * Time of the test, kept as an unparsed string.
     */
    private String updateTime;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
