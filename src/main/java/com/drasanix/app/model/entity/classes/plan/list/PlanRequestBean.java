/*
 * Paged request for the lecture list, sent as a JSON body through JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.classes.plan.list;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 讲堂安排列表, 分页
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/expertLecture/getListNew", path = "", builder = JsonParamsBuilder.class)
public class PlanRequestBean extends BaseRequestBean {

    /**
     * Both ints hold 0 until set, so callers set both fields. For example, startIndex 2 with
     * pageSize 10 asks for the second page of ten.
     */
    private int startIndex;// 页码, 从1开始
    private int pageSize;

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
