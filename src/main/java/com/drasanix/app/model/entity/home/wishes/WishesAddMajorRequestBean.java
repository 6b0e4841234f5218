/*
 * Request bean linking a recruit-major id to a user-wishes id, both Strings. It is sent to the
 * endpoint in the @HttpRequest annotation through JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Wishes/addWishesMajor", path = "", builder = JsonParamsBuilder.class)
public class WishesAddMajorRequestBean extends BaseRequestBean {
    /**
     * Both ids start null. The field names keep their underscores, so any mapping by field name
     * uses recruit_major_uuid and user_wishes_uuid exactly as written.
     */
    private String recruit_major_uuid;
    private String user_wishes_uuid;

    public String getRecruit_major_uuid() {
        return recruit_major_uuid;
    }

    public void setRecruit_major_uuid(String recruit_major_uuid) {
        this.recruit_major_uuid = recruit_major_uuid;
    }

    public String getUser_wishes_uuid() {
        return user_wishes_uuid;
    }

    public void setUser_wishes_uuid(String user_wishes_uuid) {
        this.user_wishes_uuid = user_wishes_uuid;
    }
}
