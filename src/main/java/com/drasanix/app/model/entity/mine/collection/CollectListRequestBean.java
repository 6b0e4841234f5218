/*
 * Request bean for a page of a user's collections. The HttpRequest annotation fixes the endpoint
 * and hands the fields to JsonParamsBuilder. It mirrors AttentionRequestBean, with collectionType
 * choosing articles, videos or consultations where that bean uses followType.
 */
package com.drasanix.app.model.entity.mine.collection;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 我的收藏: collectionType 1 文章, 2 视频, 3 咨询
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/collect/getListByUser", path = "", builder = JsonParamsBuilder.class)
public class CollectListRequestBean extends BaseRequestBean {
    private String userid;
    private int pageSize;
    private int startIndex;
    /**
     * An int left unset is 0, which falls outside the 1 to 3 range of collection types.
     */
    private int collectionType;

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

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }
}
