/*
 * Request bean for xUtils holding two string ids, built by JsonParamsBuilder and sent to the
 * endpoint named in the @HttpRequest host.
 */
package com.drasanix.app.model.entity.experts.detail;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = JsonParamsBuilder.class, host = "http://203.0.113.10:8080/jhgk/rest/expertInfo/getByUUIDNew",path = "")
public class ExpertDetialRequestBean extends BaseRequestBean{

    /**
     * expert_uuid : 123456
     */

    private String expert_uuid;
    /**
     * This field uses a different naming style from expert_uuid. Both are plain Strings and stay
     * null unless set.
     */
    private String userUUID;

    public String getExpert_uuid() {
        return expert_uuid;
    }

    public void setExpert_uuid(String expert_uuid) {
        this.expert_uuid = expert_uuid;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
