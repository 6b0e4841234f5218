/*
 * Holds the query parameters for one request to a major-listing endpoint. A caller fills the
 * fields through the setters. The xUtils HttpRequest annotation supplies the endpoint and names
 * JsonParamsBuilder as the class that turns this object into the request. The class has no
 * behaviour beyond plain accessors, so each field keeps its Java default (0 for int, null for
 * String and List) until it is set, and the builder receives those defaults as they are.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * The host string is the complete endpoint and path is empty, so changing the address means
 * editing host alone.
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/MajorFirst/getListByProvinceSubjectScore", path = "", builder = JsonParamsBuilder.class)
public class MajorListRequestBean extends BaseRequestBean {
    /**
     * Stored as an int, unlike the String achievementId, so an unset value reads as 0 rather than
     * absent.
     */
    private int achievement;
    /**
     * A list rather than a single id, so several area ids can go in one request; null and an empty
     * list are different states, and nothing here converts one into the other.
     */
    private List<String> areaId;
    private String majorId;
    private String classType;
    private String probability;
    /**
     * pageSize and startIndex both default to 0 when not set, and the shown code does no range
     * check on either.
     */
    private int pageSize;
    private int startIndex;
    private String userUUID;
    private String provinceId;
    private String achievementId;
    private String schoolType;
    private String batchId;// 批次

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public List<String> getAreaId() {
        return areaId;
    }

    public void setAreaId(List<String> areaId) {
        this.areaId = areaId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
