/*
 * Request for the personality test questions for one user, sent through the xUtils @HttpRequest
 * annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.test.topic;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 性格测试题目
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Character/getListSubject", path = "", builder = JsonParamsBuilder.class)
public class TestRequestBean extends BaseRequestBean {
    /**
     * The user's uuid; null until setUserUUID is called.
     */
    private String userUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
