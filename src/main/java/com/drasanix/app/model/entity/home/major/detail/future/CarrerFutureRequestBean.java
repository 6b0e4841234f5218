/*
 * Request description with the same three string fields as MajorBreifRequestBean, a major id, a
 * schooId and a user uuid, but bound by its @HttpRequest annotation to a different endpoint, again
 * with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.home.major.detail.future;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Major/getListMajorWork", path = "" , builder = JsonParamsBuilder.class)
public class CarrerFutureRequestBean extends BaseRequestBean {

    /**
     * Each field is null until its setter runs, and the setters accept any value, null included.
     */
    private String majorId;
    private String schooId;
    private String userUUID;

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getSchooId() {
        return schooId;
    }

    public void setSchooId(String schooId) {
        this.schooId = schooId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
