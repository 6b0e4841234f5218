/*
 * Request bean for registration. The calls run in order: VerifyRequestBean asks for the code, its
 * VerifyPro reply supplies the token, and this bean then carries that token with the phone number,
 * password and code. logintype and thirdKey sit alongside for third-party sign-up.
 */
package com.drasanix.app.model.entity.user.regist;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 注册: token 来自获取验证码的返回, vcode 为短信验证码; 第三方用户注册时带 logintype 和 thirdKey
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/register", path = "", builder = JsonParamsBuilder.class)
public class RegistRequestBean extends BaseRequestBean {
    private String phoneNumber;
    //MD5 加密后的密码
    private String password;
    /**
     * Set this from VerifyPro.getToken of the verify-code reply; the bean does not fetch or check
     * it itself.
     */
    private String token;
    private String vcode;
    /**
     * logintype and thirdKey are independent Strings. For a plain phone registration nothing sets
     * them, so they stay null.
     */
    private String logintype;
    private String thirdKey;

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

    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }
}
