/*
 * Request for a filtered, paged college list. The HttpRequest annotation points xUtils at the
 * getListFind endpoint and names JsonParamsBuilder as the params builder, and the fields below
 * supply the values. A caller fills the user and province ids, a start index and any filter
 * arrays, then sends the bean. pageSize has no setter, so each request asks for 10 entries.
 */
package com.drasanix.app.model.entity.search.college;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/School/getListFind", path = "", builder = JsonParamsBuilder.class)

public class SearchCollegeRequestBean extends BaseRequestBean{

    private String userUUID;
    private String provinceId;
    /**
     * Starts at 0 unless setStartIndex is called; nothing here checks it against pageSize or stops
     * a negative value.
     */
    private int startIndex;
    private int pageSize = 10;
    /**
     * The four filter arrays stay null until set. Their getters return the same array object that
     * was stored, so later changes to a caller's array show up in this request.
     */
    private String[] schoolBxueId;
    private String[] schoolTypeId;
    private String[] schoolCharacteristicId;
    private String[] areaId;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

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

    public String[] getSchoolBxueId() {
        return schoolBxueId;
    }

    public void setSchoolBxueId(String[] schoolBxueId) {
        this.schoolBxueId = schoolBxueId;
    }

    public String[] getSchoolTypeId() {
        return schoolTypeId;
    }

    public void setSchoolTypeId(String[] schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }

    public String[] getSchoolCharacteristicId() {
        return schoolCharacteristicId;
    }

    public void setSchoolCharacteristicId(String[] schoolCharacteristicId) {
        this.schoolCharacteristicId = schoolCharacteristicId;
    }

    public String[] getAreaId() {
        return areaId;
    }

    public void setAreaId(String[] areaId) {
        this.areaId = areaId;
    }
}
