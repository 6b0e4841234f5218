/*
 * Holds the filter and paging parameters for a school-list request. It is filled through setters
 * and sent to the endpoint in its HttpRequest annotation, with JsonParamsBuilder named as the
 * builder. It mirrors MajorListRequestBean field for field, except that subjectId and score
 * replace majorId and achievement, so a screen that switches between the two lists can copy the
 * shared values across.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/schoolFirst/real-schoolList", path = "", builder = JsonParamsBuilder.class)
public class SchoolListRequestBean extends BaseRequestBean {
    /**
     * Several area ids go in one request; null differs from an empty list, and the shown code does
     * not normalise either.
     */
    private List<String> areaId;
    private String subjectId;
    /**
     * An int, so an unset score reads as 0 and cannot be told apart from a real score of 0.
     */
    private int score;
    private int pageSize;
    /**
     * startIndex and pageSize are set independently and nothing here keeps them consistent, so the
     * caller supplies both for each page.
     */
    private int startIndex;
    private String userUUID;
    private String provinceId;
    private String achievementId;
    private String classType;
    private String probability;
    private String schoolType;
    private String batchId;// 批次


    public List<String> getAreaId() {
        return areaId;
    }

    public void setAreaId(List<String> areaId) {
        this.areaId = areaId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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
