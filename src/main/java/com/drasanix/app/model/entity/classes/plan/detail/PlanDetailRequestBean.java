/*
 * Request parameters for fetching one lecture's detail by its UUIDs, with the endpoint bound
 * through the xUtils HttpRequest annotation.
 */
package com.drasanix.app.model.entity.classes.plan.detail;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

/**
 * The full address sits in host and path is empty, so the request goes to that address as written;
 * DefaultParamsBuilder builds the request from it.
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/expertLecture/getByUUIDNew", path = "", builder = DefaultParamsBuilder.class)
public class PlanDetailRequestBean extends BaseRequestBean {

    private String expert_uuid;//用户uuid
    private String expertLecture_uuid;//教师课程uuid

    public String getExpert_uuid() {
        return expert_uuid;
    }

    public void setExpert_uuid(String expert_uuid) {
        this.expert_uuid = expert_uuid;
    }

    public String getExpertLecture_uuid() {
        return expertLecture_uuid;
    }

    public void setExpertLecture_uuid(String expertLecture_uuid) {
        this.expertLecture_uuid = expertLecture_uuid;
    }
}
