/*
 * Requests one page of experts; the user id, page size and page number go to the annotated
 * endpoint through JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.experts.list;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 专家列表, 分页
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/expertInfo/getListNew", path = "", builder = JsonParamsBuilder.class)
public class ExpertListRequestBean extends BaseRequestBean {

    /**
     * Held as a String, so the logged-out value is the text "0"; leaving the field unset keeps it
     * null, which is not the same value.
     */
    private String userUUID;// 未登录时为 0
    private int pageSize;
    private int startIndex;// 页码, 从1开始

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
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
