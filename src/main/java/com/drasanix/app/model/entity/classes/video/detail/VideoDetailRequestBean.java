/*
 * Request bean for one video lecture's details. The xUtils @HttpRequest annotation puts the whole
 * endpoint URL in host and leaves path empty, so the target is fixed per class. Changing the
 * server means editing this annotation.
 */
package com.drasanix.app.model.entity.classes.video.detail;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/expertVideoLecture/detailNew",
        path = ""
)
public class VideoDetailRequestBean extends BaseRequestBean{
    /**
     * All three identifier fields start null, and nothing here checks them, so each one needed
     * must be set before use.
     */
    private String expert_vedio_uuid;
    private String expert_uuid;
    private String userUUID;

    public String getExpert_vedio_uuid() {
        return expert_vedio_uuid;
    }

    public void setExpert_vedio_uuid(String expert_vedio_uuid) {
        this.expert_vedio_uuid = expert_vedio_uuid;
    }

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
