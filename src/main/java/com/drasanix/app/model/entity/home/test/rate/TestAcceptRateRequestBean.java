/*
 * Request bean carrying school, batch, province and user identifiers, plus an int score and an int
 * class type. The @HttpRequest annotation names the endpoint and JsonParamsBuilder, with an empty
 * path.
 */
package com.drasanix.app.model.entity.home.test.rate;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/RecruitTest/getOneRecruiteRate", path = "", builder = JsonParamsBuilder.class)
public class TestAcceptRateRequestBean extends BaseRequestBean {
    private String schoolId;
    /**
     * achievement and classType are ints that default to 0, so an unset value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int achievement;
    private int classType;
    private String batchUUID;
    private String provinceId;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getBatchUUID() {
        return batchUUID;
    }

    public void setBatchUUID(String batchUUID) {
        this.batchUUID = batchUUID;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    /**
     * This field is declared after its accessors, which Java allows, and it starts null like the
     * other String fields.
     */
    private String userUUID;
}
