/*
 * Request bean carrying province, school and batch identifiers and an int subject type. The
 * @HttpRequest annotation supplies the endpoint and JsonParamsBuilder, and the empty path leaves
 * the host as the full address.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Major/getListBySchoolBatchSubject", path = "", builder = JsonParamsBuilder.class)
public class SchoolMajorRequestBean extends BaseRequestBean {
    private String provinceUUID;
    private String batchUUID;

    public String getProvinceUUID() {
        return provinceUUID;
    }

    public void setProvinceUUID(String provinceUUID) {
        this.provinceUUID = provinceUUID;
    }

    public String getSchoolUUID() {
        return schoolUUID;
    }

    public void setSchoolUUID(String schoolUUID) {
        this.schoolUUID = schoolUUID;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getBatchUUID() {
        return batchUUID;
    }

    public void setBatchUUID(String batchUUID) {
        this.batchUUID = batchUUID;
    }

    private String schoolUUID;
    /**
     * subjectType defaults to 0 when never set and is not range-checked here. schoolUUID and
     * subjectType are declared below their accessors, which Java allows.
     */
    private int subjectType;
}
