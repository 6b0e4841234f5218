/*
 * Describes the request for batches by province and subject-selection type. Its annotation binds
 * it to one endpoint with JSON-built parameters.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * Here too the endpoint lives wholly in host with an empty path.
 */
@HttpRequest(builder = JsonParamsBuilder.class, path = "", host = "http://203.0.113.1:8080/jhgk/rest/ScoreLine/getListBatchByProvinceSubject")
public class SchoolFractionLineProvinceRequestBean extends BaseRequestBean {

    //    选科类型
    private int classType;

    //    省份ID
    private String provinceId;

    /**
     * Returns an int, so this class type defaults to 0 when unset, unlike the String class type of
     * the major detail request.
     */
    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
