/*
 * Requests one page of comments under a post; the post id, page size and page number go to the
 * annotated endpoint with JsonParamsBuilder, and both ints are 0 until set.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 帖子的评论列表, 分页
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/getReplyList", path = "", builder = JsonParamsBuilder.class)
public class GetReplyCommentRequestBean extends BaseRequestBean {

    private String uuid;// 帖子uuid
    private int pageSize;
    /**
     * Page 1 with size 15 covers comments 1 to 15, and page 2 covers 16 to 30.
     */
    private int startIndex;// 页码, 从1开始

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
