/*
 * Request description holding three identifiers, a link uuid, an interest type and a user uuid,
 * for an endpoint bound by the xUtils @HttpRequest annotation with JsonParamsBuilder as builder.
 * Each field is null until its setter runs and nothing here checks the values, so any field left
 * unset stays null when the request is built.
 */
package com.drasanix.app.model.entity.home.major;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/interest/isInterestByOneUUID", path = "" , builder = JsonParamsBuilder.class)
public class MajorFollowRequestBean extends BaseRequestBean {

    private String linkUuid;
    private String interestType;
    private String userUuid;

    public String getLinkUuid() {
        return linkUuid;
    }

    public void setLinkUuid(String linkUuid) {
        this.linkUuid = linkUuid;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
