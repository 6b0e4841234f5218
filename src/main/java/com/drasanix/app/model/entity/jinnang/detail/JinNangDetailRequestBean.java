/*
 * Requests the sub-categories under one tips category given by an int typeId. The HttpRequest
 * annotation fixes the endpoint and names JsonParamsBuilder as the params builder.
 */
package com.drasanix.app.model.entity.jinnang.detail;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 锦囊分类下的子分类
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/article/getListSubType", path = "", builder = JsonParamsBuilder.class)
public class JinNangDetailRequestBean extends BaseRequestBean {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
