/*
 * Request that sends a phone number, a numeric code and a new password together to the forget
 * endpoint.
 */
package com.drasanix.app.model.entity.user;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest", path = "api/Forget")
public class ForgetPswRequestBean extends BaseRequestBean {
    /**
     * These fields are package-private, so classes in this package can set them without the
     * setters; phone and code are longs and accept digits only.
     */
    long Phone;
    long Code;
    String PassWord;

    public long getPhone() {
        return Phone;
    }

    public void setPhone(long phone) {
        Phone = phone;
    }

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
