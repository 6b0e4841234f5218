/*
 * Request bean carrying a user id, a linked item's id and an int collectType. Its endpoint URL is
 * fixed in the annotation's host, with path left empty.
 */
package com.drasanix.app.model.entity.collect;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/collect/isCollectedByUser",
        path = ""
)
public class CancelCollectObjectRequestBean extends BaseRequestBean{
    private String userUUID;
    private String linkUUID;
    /**
     * An unset collectType stays 0, which is none of the CoolectType codes 1, 2 or 3.
     */
    private int collectType;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getLinkUUID() {
        return linkUUID;
    }

    public void setLinkUUID(String linkUUID) {
        this.linkUUID = linkUUID;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }
}
