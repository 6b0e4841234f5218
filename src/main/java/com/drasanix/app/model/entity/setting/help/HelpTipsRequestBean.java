/*
 * Paged article-list request used for help articles. It is sent through the xUtils @HttpRequest
 * annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.setting.help;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 帮助文章列表, typeId 20
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/article/getList", path = "", builder = JsonParamsBuilder.class)
public class HelpTipsRequestBean extends BaseRequestBean {
    /**
     * Both paging ints default to 0 when they are never set.
     */
    private int pageSize;
    private int startIndex;
    /**
     * Must be set to 20 for help articles. A value that is never set reads 0 and asks for a
     * different type.
     */
    private int typeId;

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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
