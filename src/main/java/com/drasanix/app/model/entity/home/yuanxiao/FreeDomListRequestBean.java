/*
 * Request bean for one page of the school list within a batch in free filling. The HttpRequest
 * annotation fixes the endpoint and passes the bean to JsonParamsBuilder. The fields hold the
 * user, province, subject class, paging, sort order, score, and filters by area, batch and school
 * type. No setter checks its argument.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 自由填报: 一个批次的学校列表, 分页
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/freeFirst/real-schoolList", path = "", builder = JsonParamsBuilder.class)
public class FreeDomListRequestBean extends BaseRequestBean {

    private String userUUID;
    private String provinceId;
    private String classType;
    /**
     * Pages count from 1, so the first page is startIndex 1 and each further page adds 1; for
     * example, the third page is 3.
     */
    private int startIndex;// 页码, 从1开始
    private int pageSize;
    /**
     * The sort direction is text, ASC or DESC, and nothing in this class checks the value.
     */
    private String probability;// ASC / DESC
    /**
     * The score is a whole int and remains 0 if setAchievement is never called.
     */
    private int achievement;// 分数
    /**
     * Several area ids can be sent at once. The list reference is kept as given, so changes made
     * to it after setAreaId show up in the bean.
     */
    private List<String> areaId;
    private String batchId;// 批次
    private String schoolType;// 院校类型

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

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }
}
