/*
 * Request for signing up for a lecture. JsonParamsBuilder sends these fields as a JSON body to the
 * URL given in the annotation. Values are stored as given, with no checks in the setters. The two
 * ints hold 0 until set, so an unset subject type or head count has the value 0.
 */
package com.drasanix.app.model.entity.classes.plan.apply;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 讲堂报名. 字段名即发送的参数名 (pepole_count 的拼写也是)
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/expertLecture/applyNew", path = "", builder = JsonParamsBuilder.class)
public class ApplyRequestBean extends BaseRequestBean {

    /**
     * The same kind of lecture uuid that PlanListInfo.uuid holds for a list item.
     */
    private String lecture_uuid;// 讲堂uuid
    private String user_uuid;// 用户uuid
    private String student_name;// 学生姓名
    private String school_name;// 学校名称
    private String contact_info;// 联系方式
    private String gender;// 性别
    /**
     * A number, not text. It is 0 until setSubject_type is called.
     */
    private int subject_type;// 科类
    /**
     * Starts at 0, so the head count must be set explicitly.
     */
    private int pepole_count;// 人数
    private String description;// 问题描述

    public String getLecture_uuid() {
        return lecture_uuid;
    }

    public void setLecture_uuid(String lecture_uuid) {
        this.lecture_uuid = lecture_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getContact_info() {
        return contact_info;
    }

    /**
     * Stored as given. No format check happens here.
     */
    public void setContact_info(String contact_info) {
        this.contact_info = contact_info;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public int getPepole_count() {
        return pepole_count;
    }

    public void setPepole_count(int pepole_count) {
        this.pepole_count = pepole_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
