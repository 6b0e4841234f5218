/*
 * Login request. logintype decides which of the other fields the server reads. It is sent through
 * the xUtils @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.user.login;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 登录: 手机号登录 logintype 1 (phoneNumber + MD5 后的 password), 第三方登录 logintype 2 QQ, 3 微博, 4 微信 (thirdKey)
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/login", path = "", builder = JsonParamsBuilder.class)
public class LoginRequestBean extends BaseRequestBean {
    //登录方式
    private int logintype;
    /**
     * Read only with logintype 1, together with password.
     */
    private String phoneNumber;
    //MD5 加密后的密码
    private String password;
    //第三方账号 uid / unionid
    private String thirdKey;

    public int getLogintype() {
        return logintype;
    }

    /**
     * Choose 1 to 4 before sending. For example, 3 means thirdKey must be set, while phoneNumber
     * and password are not used. A value that is never set reads 0, which matches no login type.
     */
    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }
}
