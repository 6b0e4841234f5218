/*
 * Paged request for the posts one user has published. It is sent through the xUtils @HttpRequest
 * annotation with JsonParamsBuilder, and the reply is read as PublishPro.
 */
package com.drasanix.app.model.entity.mine.publish;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 我的发布
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/getListByUser", path = "", builder = JsonParamsBuilder.class)
public class PublishListRequestBean extends BaseRequestBean {
    private String user_uuid;
    /**
     * pageSize and startIndex are primitive ints, so a value that is never set is 0 rather than
     * absent.
     */
    private int pageSize;
    private int startIndex;

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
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
}
