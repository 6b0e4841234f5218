/*
 * Carries four string parameters for a school-home list request. xUtils reads the endpoint from
 * the HttpRequest annotation and uses its stock DefaultParamsBuilder, unlike the sibling request
 * beans in this package, which name JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/schoolFirst/scoreBatchList", path = "", builder = DefaultParamsBuilder.class)//组件参数
public class SchoolHomeListRequestBean extends BaseRequestBean {
    private String provinceId;
    private String achievementId;
    /**
     * Named userUuid, unlike userUUID in the other request beans of this package, so code that
     * copies the id between beans must use the matching accessor.
     */
    private String userUuid;
    private String classType;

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

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
