/*
 * Request that deletes one service record for a user, sent through the xUtils @HttpRequest
 * annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.mine.service;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 删除服务记录
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/service/del", path = "", builder = JsonParamsBuilder.class)
public class DelServiceRequestBean extends BaseRequestBean {
    /**
     * The user's id, spelled userid here as in ServiceRequestBean.
     */
    private String userid;
    //订单 id
    private String serviceId;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
