/*
 * Request conditions for a major's home page. The class carries five String conditions:
 * provinceId, achievementId, classType, userUUID and majorId, each with a plain getter and setter.
 * The HttpRequest annotation binds the class to its endpoint with an empty path and names
 * JsonParamsBuilder as the parameter builder. The caller fills the fields with the setters before
 * the request is sent.
 */
package com.drasanix.app.model.entity.home.major.home;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 专业首页接口请求条件实体类
 */
@HttpRequest(
        builder = JsonParamsBuilder.class,
        host = "http://203.0.113.10:8080/jhgk/rest/Batch/getListByProvince",
        path = ""
)
public class MajorHomeRequestBean extends BaseRequestBean {
    /**
     * Every condition is a String, so a field whose setter is never called stays null rather than
     * defaulting to 0, unlike the int fields of the one-key request bean.
     */
    private String provinceId;
    private String achievementId;
    private String classType;
    private String userUUID;
    private String majorId;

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

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }
}
