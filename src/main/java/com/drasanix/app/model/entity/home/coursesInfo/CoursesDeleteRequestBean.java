/*
 * Request bean that picks one score to delete by its uuid, together with the owning user's uuid.
 * The xUtils annotation holds the whole endpoint in host and names JsonParamsBuilder to build the
 * request.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Score/delScoreByUUID" , path = "",builder = JsonParamsBuilder.class)
public class CoursesDeleteRequestBean extends BaseRequestBean {
    /**
     * 用户的id
     */
    private String userUUID;

    /**
     * 要删除的成绩的uuid
     */
    private String scoreUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getScoreUUID() {
        return scoreUUID;
    }

    public void setScoreUUID(String scoreUUID) {
        this.scoreUUID = scoreUUID;
    }
}
