/*
 * Request bean that asks for an SMS code. Only the phone number is sent, and the reply is read as
 * VerifyPro.
 */
package com.drasanix.app.model.entity.user.verify;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取短信验证码
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/getVerifyCode", path = "", builder = JsonParamsBuilder.class)
public class VerifyRequestBean extends BaseRequestBean {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
