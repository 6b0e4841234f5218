/*
 * Request description carrying a major id, a schooId and a user uuid, bound to its endpoint and to
 * JsonParamsBuilder by the xUtils @HttpRequest annotation. It has the same three fields as
 * CarrerFutureRequestBean but its own endpoint.
 */
package com.drasanix.app.model.entity.home.major.detail.breif;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Major/MajorInfo", path = "" , builder = JsonParamsBuilder.class)
public class MajorBreifRequestBean extends BaseRequestBean {

    /**
     * All three strings start null, and nothing here checks them before the request is built.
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
