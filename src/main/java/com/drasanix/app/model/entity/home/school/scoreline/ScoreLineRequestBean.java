/*
 * Request bean holding a school id and a user id. The @HttpRequest annotation binds it to its
 * endpoint with JsonParamsBuilder, and because the path is empty, the host string is the full
 * address.
 */
package com.drasanix.app.model.entity.home.school.scoreline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/School/getOneDetailInfo", path = "", builder = JsonParamsBuilder.class)
public class ScoreLineRequestBean extends BaseRequestBean {

    /**
     * The accessors keep the spelling schooId, so callers must use getSchooId and setSchooId.
     */
    private String             schooId;

    private String             userUUID;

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
