/*
 * Plain data holder for one plan detail record: a BaseBean with one private field per value and a
 * getter and setter for each. It does no validation or conversion. Times, the address and the
 * image path stay raw Strings, and the three int fields read as 0 whenever they are never set.
 */
package com.drasanix.app.model.entity.classes.plan.detail;

import com.common.library.base.BaseBean;

import java.util.List;

public class PlanDetailPro extends BaseBean {

    /**
     * The time is kept as the raw string; nothing here parses it into a date, and the same holds
     * for update_time.
     */
    private String lecture_time;

    private String description;
    private String expert_uuid;
    private String zcdescription;
    /**
     * This stays null until set, and the getter returns the stored list itself, so changes made
     * through it alter this bean.
     */
    private List<DescriptionBean> descriptionFiles;
    private String uuid;
    private String lecture_address;
    private String update_time;
    /**
     * This is only a stored path string; nothing here checks that it points anywhere.
     */
    private String headimg_filepath;
    /**
     * Because the field is a primitive, an unset type reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int lecture_type;
    private String name;
    /**
     * The numeric id also defaults to 0; uuid is a separate String field, and the two are not tied
     * together here.
     */
    private int id;
    private String sign_up_method;
    /**
     * The same applies to the limit: 0 is both the default and a value that could really be set.
     */
    private int pepole_limit;

    public String getLecture_time() {
        return lecture_time;
    }

    public void setLecture_time(String lecture_time) {
        this.lecture_time = lecture_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpert_uuid() {
        return expert_uuid;
    }

    public void setExpert_uuid(String expert_uuid) {
        this.expert_uuid = expert_uuid;
    }

    public String getZcdescription() {
        return zcdescription;
    }

    public void setZcdescription(String zcdescription) {
        this.zcdescription = zcdescription;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLecture_address() {
        return lecture_address;
    }

    public void setLecture_address(String lecture_address) {
        this.lecture_address = lecture_address;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getHeadimg_filepath() {
        return headimg_filepath;
    }

    public void setHeadimg_filepath(String headimg_filepath) {
        this.headimg_filepath = headimg_filepath;
    }

    public int getLecture_type() {
        return lecture_type;
    }

    public void setLecture_type(int lecture_type) {
        this.lecture_type = lecture_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSign_up_method() {
        return sign_up_method;
    }

    public void setSign_up_method(String sign_up_method) {
        this.sign_up_method = sign_up_method;
    }

    public int getPepole_limit() {
        return pepole_limit;
    }

    public void setPepole_limit(int pepole_limit) {
        this.pepole_limit = pepole_limit;
    }

    /**
     * The list comes back as stored, with no copy and no null replacement, so callers must handle
     * null.
     */
    public List<DescriptionBean> getDescriptionFiles() {
        return descriptionFiles;
    }

    public void setDescriptionFiles(List<DescriptionBean> descriptionFiles) {
        this.descriptionFiles = descriptionFiles;
    }
}
