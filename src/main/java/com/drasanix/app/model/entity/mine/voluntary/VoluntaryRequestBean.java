/*
 * Request for the list of one user's admission-probability tests, sent through the xUtils
 * @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.mine.voluntary;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 录取概率测试记录
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/RecruitTest/getListByUser", path = "", builder = JsonParamsBuilder.class)
public class VoluntaryRequestBean extends BaseRequestBean {
    /**
     * The user's uuid, named userUUID as in the pay and test requests.
     */
    private String userUUID;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
