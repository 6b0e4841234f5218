/*
 * Reply of the verify-code request, extending BaseBean with a single token. Callers pass that
 * token on to RegistRequestBean.
 */
package com.drasanix.app.model.entity.user.verify;

import com.common.library.base.BaseBean;

/**
 * 获取验证码的返回, token 随注册/修改密码一起提交
 */
public class VerifyPro extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
