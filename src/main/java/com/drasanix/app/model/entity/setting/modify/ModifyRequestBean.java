/*
 * Request that sets a new password. It sends the phone number, the entered verification code, the
 * token from the code request and the hashed new password. It is sent through the xUtils
 * @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.setting.modify;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改/找回密码: token 来自获取验证码的返回
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/modifyPassword", path = "", builder = JsonParamsBuilder.class)
public class ModifyRequestBean extends BaseRequestBean {
    /**
     * Must come from the same code request as vcode; null until set.
     */
    private String token;
    /**
     * Verification code the user entered.
     */
    private String vcode;
    //MD5 加密后的新密码
    private String password;
    /**
     * Phone number of the account being changed.
     */
    private String phoneNumber;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
