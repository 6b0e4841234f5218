/*
 * Request for one user's consult messages. The xUtils @HttpRequest annotation gives the endpoint
 * and names JsonParamsBuilder as the params builder.
 */
package com.drasanix.app.model.entity.mine.message.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 咨询消息
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/message/getListConsult", path = "", builder = JsonParamsBuilder.class)
public class ConsultMessageRequestBean extends BaseRequestBean {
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
