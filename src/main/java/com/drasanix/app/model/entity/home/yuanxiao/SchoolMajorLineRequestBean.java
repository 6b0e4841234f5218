/*
 * Carries a school id and a batch UUID for a school-major score-line request. The endpoint and
 * JsonParamsBuilder come from the HttpRequest annotation, and both values are null until set.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * @Description: 学校专业分数线
 */
//地址
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/schoolFirst/schoolMajorScores", path = "", builder = JsonParamsBuilder.class)
public class SchoolMajorLineRequestBean extends BaseRequestBean {
    /**
     * The accessors keep the spelling schooId, so callers use getSchooId and setSchooId.
     */
    private String schooId;
    private String batchUUID;

    public String getSchooId() {
        return schooId;
    }

    public void setSchooId(String schooId) {
        this.schooId = schooId;
    }

    public String getBatchUUID() {
        return batchUUID;
    }

    public void setBatchUUID(String batchUUID) {
        this.batchUUID = batchUUID;
    }
}
