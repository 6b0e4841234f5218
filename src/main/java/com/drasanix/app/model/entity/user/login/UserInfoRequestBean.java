/*
 * Request bean for a single endpoint. The HttpRequest annotation binds it to a fixed host with an
 * empty path and names JsonParamsBuilder to turn its fields into parameters. uuid is its only
 * field.
 */
package com.drasanix.app.model.entity.user.login;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 按用户 uuid 取最新的用户信息
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/getUserInfo", path = "", builder = JsonParamsBuilder.class)
public class UserInfoRequestBean extends BaseRequestBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
