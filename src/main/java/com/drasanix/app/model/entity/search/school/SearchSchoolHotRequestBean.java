/*
 * Request sent to the getListHotAndSearchHistory school endpoint named in the HttpRequest
 * annotation, with JsonParamsBuilder as the params builder. It carries only the user and province
 * ids, and each stays null until its setter is called.
 */
package com.drasanix.app.model.entity.search.school;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/School/getListHotAndSearchHistory", path = "", builder = JsonParamsBuilder.class)

public class SearchSchoolHotRequestBean extends BaseRequestBean  {

    private String userUUID;
    private String provinceId;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
