/*
 * Builds the school list query as a BaseRequestBean. It takes a province, an optional search text
 * and two paging ints, and its annotation binds it to one endpoint.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * The whole endpoint sits in host with an empty path, and parameter building is handed to
 * JsonParamsBuilder.
 */
@HttpRequest(builder = JsonParamsBuilder.class, path = "", host = "http://203.0.113.1:8080/jhgk/rest/ScoreLine/getSchoolList")
public class SchoolFractionLineListRequestBean extends BaseRequestBean {

    private String provinceId;                  // 省份编码
    private String searchKey;       //    学校名称/简称
    /**
     * Together with pageSize, this selects which slice of results is asked for. Both are ints that
     * stay 0 unless set, so a caller that skips the setters sends zeros.
     */
    private int startIndex;
    private int pageSize;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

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
}
