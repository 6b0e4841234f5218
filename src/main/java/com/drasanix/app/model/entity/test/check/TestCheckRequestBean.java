/*
 * Request that emails one user's personality test report. It is sent through the xUtils
 * @HttpRequest annotation with JsonParamsBuilder, and the reply is read as TestCheckPro, which has
 * no fields.
 */
package com.drasanix.app.model.entity.test.check;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 把性格测试报告发到邮箱
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Character/sendReport", path = "", builder = JsonParamsBuilder.class)
public class TestCheckRequestBean extends BaseRequestBean {
    private String userUUID;
    /**
     * Address the report is sent to.
     */
    private String email;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
