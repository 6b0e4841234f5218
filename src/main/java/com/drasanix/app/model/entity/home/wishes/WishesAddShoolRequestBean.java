/*
 * Request bean that places a school into one wish entry. The HttpRequest annotation fixes the
 * endpoint and hands building to JsonParamsBuilder. The four fields carry the user, the wish, the
 * school and whether the user accepts reassignment.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 把学校填进一个志愿
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Wishes/addWishesSchool", path = "", builder = JsonParamsBuilder.class)
public class WishesAddShoolRequestBean extends BaseRequestBean {

    /**
     * Defaults to false, so unless setIsObey(true) is called the request says the user does not
     * accept reassignment.
     */
    private boolean isObey;// 是否服从调剂
    private String school_uuid;
    private String userUUID;
    private String uuid;// 志愿uuid

    public boolean isIsObey() {
        return isObey;
    }

    public void setIsObey(boolean isObey) {
        this.isObey = isObey;
    }

    public String getSchool_uuid() {
        return school_uuid;
    }

    public void setSchool_uuid(String school_uuid) {
        this.school_uuid = school_uuid;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
