/*
 * Request for one user's comment messages. The xUtils @HttpRequest annotation gives the endpoint
 * and names JsonParamsBuilder as the params builder.
 */
package com.drasanix.app.model.entity.mine.message.comment;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 评论消息
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/message/getListComment", path = "", builder = JsonParamsBuilder.class)
public class CommentMessageRequestBean extends BaseRequestBean {
    /**
     * Whose messages are fetched. It is null until setUserId is called.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
