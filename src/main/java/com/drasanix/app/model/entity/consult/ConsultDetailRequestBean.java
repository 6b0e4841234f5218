/*
 * Requests the detail of a single post from the endpoint named in its annotation, with parameters
 * built by JsonParamsBuilder; both ids are plain strings that stay null until set.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 帖子详情
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/getPostDetail", path = "", builder = JsonParamsBuilder.class)
public class ConsultDetailRequestBean extends BaseRequestBean {

    private String uuid;// 帖子uuid
    private String user_uuid;// 用户uuid, 用来返回是否已收藏

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }
}
