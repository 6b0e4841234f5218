/*
 * Holds one saved score record of a user: its title and description, the course names and the
 * joined course-and-score text, the total, the subject category and the uuids that tie it to a
 * user, a batch, a province score and itself. It extends BaseBean and is Serializable, so a record
 * can be handed along whole. It has no logic beyond plain getters and setters, and every value
 * stays at its Java default (null, 0 or false) until set.
 */
package com.drasanix.app.model.entity.home.achievement;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it and stops older serialized instances from being read back.
 */
public class AchievementBean extends BaseBean implements Serializable {
    private String batch_name;
    private String batch_uuid;
    /**
     * 保存课程名字的字符串
     */
    private String courses;
    private String create_time;
    private String description;
    /**
     * 将对应的课程名字和课程成绩连接在一起，中间用逗号分开
     */
    private String descriptions;
    /**
     * 满意度
     */
    private int fitness;
    /**
     * 是否为可用的成绩
     */
    private  boolean is_use;
    /**
     * 这个是累计总分
     */
    private int score;
    private String score_province_uuid;
    private String score_uuid;
    /**
     * 这个是科目类别
     */
    private int subject_type;
    private String title;
    private String user_uuid;
    private String uuid;

    public int getFitness() {
        return fitness;
    }

    public void setFitness(int fitness) {
        this.fitness = fitness;
    }

    /**
     * Reads the same field as isIs_use below, so both names always give the same answer, and
     * setIs_use is the only method that changes it.
     */
    public boolean is_use() {
        return is_use;
    }

    public String getScore_uuid() {
        return score_uuid;
    }

    public void setScore_uuid(String score_uuid) {
        this.score_uuid = score_uuid;
    }

    public String getCourses() {
        return courses;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * The bean never sums the scores held in descriptions itself, so this total is only whatever
     * the caller or parser stored, and 0 if nothing was.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getScore_province_uuid() {
        return score_province_uuid;
    }

    public void setScore_province_uuid(String score_province_uuid) {
        this.score_province_uuid = score_province_uuid;
    }

    public boolean isIs_use() {
        return is_use;
    }

    public void setIs_use(boolean is_use) {
        this.is_use = is_use;
    }
}
