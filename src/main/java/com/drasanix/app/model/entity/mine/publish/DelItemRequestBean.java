/*
 * Request that deletes one post, naming both the posting user and the post, and is sent through
 * the xUtils @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.mine.publish;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 删除我发布的帖子
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/delPost", path = "", builder = JsonParamsBuilder.class)
public class DelItemRequestBean extends BaseRequestBean {
    /**
     * The user who owns the post. It uses the snake_case name user_uuid, unlike the userId fields
     * of the message requests.
     */
    private String user_uuid;
    //帖子 uuid
    private String uuid;

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
