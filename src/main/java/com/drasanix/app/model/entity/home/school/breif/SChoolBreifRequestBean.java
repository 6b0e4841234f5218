/*
 * Request conditions for a school's detailed introduction. The bean carries the school id in
 * schooId and the user's userUUID. The HttpRequest annotation binds the class to its endpoint with
 * an empty path and names JsonParamsBuilder as the parameter builder.
 */
package com.drasanix.app.model.entity.home.school.breif;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学校简介请求实体类
 */
@HttpRequest(
        builder = JsonParamsBuilder.class,
        host = "http://203.0.113.10:8080/jhgk/rest/School/getOneDetailInfo",
        path = ""
)
public class SChoolBreifRequestBean extends BaseRequestBean {

    private String schooId;
    private String userUUID;

    public String getSchooId() {
        return schooId;
    }

    public void setSchooId(String schooId) {
        this.schooId = schooId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
