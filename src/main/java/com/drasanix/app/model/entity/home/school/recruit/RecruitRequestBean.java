/*
 * Carries the school, province and user identifiers for a request. The xUtils @HttpRequest
 * annotation below gives the endpoint and the parameter builder, and the empty path leaves the
 * host value alone to name the endpoint.
 */
package com.drasanix.app.model.entity.home.school.recruit;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/schoolFirst/MajorRecruitPlan", path = "", builder = JsonParamsBuilder.class)
public class RecruitRequestBean extends BaseRequestBean {

    /**
     * All three identifiers start null and are filled only by their setters.
     */
    private String             schoolUuid;
    private String             provinceUuid;
    private String             userUuid;


    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public String getProvinceUuid() {
        return provinceUuid;
    }

    public void setProvinceUuid(String provinceUuid) {
        this.provinceUuid = provinceUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
