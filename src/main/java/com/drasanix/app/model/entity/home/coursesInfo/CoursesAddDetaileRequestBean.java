/*
 * Request bean that names a user and one batch score by uuid. The endpoint is held entirely in the
 * xUtils annotation's host, and JsonParamsBuilder builds the request from the bean.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Score/updateDefaultUserScore" , path = "" ,builder = JsonParamsBuilder.class)
public class CoursesAddDetaileRequestBean extends BaseRequestBean {

    /**
     * 用户的id
     */
    private String userUUID;

    /**
     * 成绩的uuid
     */
    private String batchScoreUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getBatchScoreUUID() {
        return batchScoreUUID;
    }

    public void setBatchScoreUUID(String batchScoreUUID) {
        this.batchScoreUUID = batchScoreUUID;
    }
}
