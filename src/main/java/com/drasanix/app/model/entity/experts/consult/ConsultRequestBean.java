/*
 * Describes one consultation request for xUtils. The @HttpRequest annotation gives the full
 * endpoint in host with an empty path, and names JsonParamsBuilder to build the request from this
 * bean. Callers fill the five string fields through the setters before sending, and each stays
 * null if never set.
 */
package com.drasanix.app.model.entity.experts.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * Because path is empty, changing the endpoint means editing host only.
 */
@HttpRequest(builder = JsonParamsBuilder.class, host = "http://203.0.113.10:8080/jhgk/rest/expertInfo/seekAdviceNew",path = "")
public class ConsultRequestBean extends BaseRequestBean{

    /**
     * expert_uuid : 123456
     * user_uuid : 123456
     * user_name : 123456
     * contact_info : 123456
     * question : 123456
     */

    private String expert_uuid;
    /**
     * All five fields are Strings, including contact_info, so no format is checked here.
     */
    private String user_uuid;
    private String user_name;
    private String contact_info;
    private String question;

    public String getExpert_uuid() {
        return expert_uuid;
    }

    public void setExpert_uuid(String expert_uuid) {
        this.expert_uuid = expert_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContact_info() {
        return contact_info;
    }

    public void setContact_info(String contact_info) {
        this.contact_info = contact_info;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
