/*
 * Requests the score list of one user, identified by userUUID, from the annotated endpoint with
 * JsonParamsBuilder; nothing else is sent from this class.
 */
package com.drasanix.app.model.entity.home.achievement;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 用户的成绩列表
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Score/getListUserScore", path = "", builder = JsonParamsBuilder.class)
public class AchievementListRequestBean extends BaseRequestBean {

    private String userUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
