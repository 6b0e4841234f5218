package com.drasanix.app.model.entity.home.yuanxiao;

import java.io.Serializable;

/**
 * 选考科目. 院校分数线里用 name/score/required, 专业分数线里用 subjectName/subjectNumber/isMust
 */
public class Xuankaomajor implements Serializable {

    private String name;
    private String score; // 选考等级, 如 B
    private boolean required;// 是否必考
    private String subjectName;
    private String subjectNumber;
    private boolean isMust;// 是否必考

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectNumber() {
        return subjectNumber;
    }

    public void setSubjectNumber(String subjectNumber) {
        this.subjectNumber = subjectNumber;
    }

    public boolean isIsMust() {
        return isMust;
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
    }
}
