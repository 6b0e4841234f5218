/*
 * Paged request for independent-admission articles. articleType selects which kind comes back. It
 * is sent through the xUtils @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.self;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 自主招生: articleType 11 招生简章, 12 最新动态
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/news/getList", path = "", builder = JsonParamsBuilder.class)
public class SelfRequestBean extends BaseRequestBean {
    private int startIndex;
    private int pageSize;
    /**
     * Set to 11 or 12. A value that is never set reads 0, which matches neither.
     */
    private int articleType;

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

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }
}
