/*
 * Looks up a province by name at the annotated endpoint, with JsonParamsBuilder building the
 * single parameter; the name is sent as set, with no trimming or other change in this class.
 */
package com.drasanix.app.model.entity.home;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 按名称查一个省份
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/province/getOneByLikeName", path = "", builder = JsonParamsBuilder.class)
public class AddressDetailRequestBean extends BaseRequestBean {

    private String likeName;// 定位得到的省份名, 已去掉"省"

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }
}
