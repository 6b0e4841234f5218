/*
 * Request bean carrying only a province uuid for a course-info lookup. The field has a setter but
 * no getter, and the endpoint sits entirely in the annotation's host.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Score/CoursesInfo", path = "" , builder = JsonParamsBuilder.class)
public class CoursesRequestBean extends BaseRequestBean{
    /**
     * 这里的uuid是用户所在的省份
     */
    private String provinceUUID;

    public void setProvinceUUID(String provinceUUID) {
        this.provinceUUID = provinceUUID;
    }
}
