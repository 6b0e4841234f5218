/*
 * Requests the score lines of one school for one province; both ids are sent as strings to the
 * annotated endpoint through JsonParamsBuilder. Each request covers one school and province pair,
 * so querying another province needs a new or updated request.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 一所学校历年的分数线
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/ScoreLine/getListSchoolInfo", path = "", builder = JsonParamsBuilder.class)
public class SchoolFractionLineDetaileRequestBean extends BaseRequestBean {

    private String schoolId;
    private String provinceId;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
