/*
 * Request bean for a page of tips articles. The HttpRequest annotation fixes the endpoint and
 * gives the bean to JsonParamsBuilder. typeId picks the category, and subTypeId narrows types 6
 * and 7 to a sub-category.
 */
package com.drasanix.app.model.entity.jinnang;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 高考锦囊文章列表: typeId 5 高考资讯, 6 填报技巧, 7 经验分享 (6/7 带 subTypeId)
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/article/getList", path = "", builder = JsonParamsBuilder.class)
public class JinNangRequestBean extends BaseRequestBean {
    private int startIndex;
    private int pageSize;
    private int typeId;
    /**
     * Takes a JinNangDetailListBean uuid here; it stays null for type 5, which has no
     * sub-category.
     */
    private String subTypeId;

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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }
}
