/*
 * Requests one page of posts in a forum category from its annotated endpoint, with
 * JsonParamsBuilder building the parameters. Page size and page number default to 0 until set, and
 * the category id defaults to null.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 某论坛类别下的帖子列表, 分页. 与 experts.consult.ConsultRequestBean (向专家提问) 不同
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/getListByType", path = "", builder = JsonParamsBuilder.class)
public class ConsultRequestBean extends BaseRequestBean {

    private int pageSize;
    /**
     * With size 20, page 3 starts at the 41st post: (3 - 1) * 20 + 1.
     */
    private int startIndex;// 页码, 从1开始
    private String type_id;// 论坛类别uuid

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

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
