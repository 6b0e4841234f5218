/*
 * Paged request for one user's services. serviceType selects which list of ServiceListPro comes
 * back. It is sent through the xUtils @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.mine.service;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 我的服务: serviceType 1 订单, 2 视频, 3 预约
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/service/getListByUser", path = "", builder = JsonParamsBuilder.class)
public class ServiceRequestBean extends BaseRequestBean {
    private String userid;
    /**
     * Both paging ints default to 0 when they are never set.
     */
    private int pageSize;
    private int startIndex;
    /**
     * For example, 2 asks for purchased videos, so the caller reads getVideo. A value that is
     * never set reads 0, which matches none of 1, 2 or 3.
     */
    private int serviceType;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
