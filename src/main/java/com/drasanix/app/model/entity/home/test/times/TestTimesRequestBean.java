/*
 * Requests how many admission-probability tests a user has left. The xUtils HttpRequest annotation
 * binds the bean to a fixed host with an empty path and names JsonParamsBuilder to build the
 * params from its single userUUID field.
 */
package com.drasanix.app.model.entity.home.test.times;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 录取概率测试的剩余次数
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/RecruitTest/getTestTimes", path = "", builder = JsonParamsBuilder.class)
public class TestTimesRequestBean extends BaseRequestBean {

    private String userUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
