/*
 * Request description carrying a major id, a user uuid and two paging ints, bound to its endpoint
 * and to JsonParamsBuilder by the xUtils @HttpRequest annotation. Both strings are null until set.
 */
package com.drasanix.app.model.entity.home.major.detail.openschool;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Major/SchoolListByMajor", path = "" , builder = JsonParamsBuilder.class)
public class OpenSchoolRequestBean extends BaseRequestBean {

    private String majorId;
    private String userUUID;
    /**
     * Both paging values default to 0 when never set, and neither setter checks for a negative
     * start or a zero page size.
     */
    private int startIndex;
    private int pageSize;

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
