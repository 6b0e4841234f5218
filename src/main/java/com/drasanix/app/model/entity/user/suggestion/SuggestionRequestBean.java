/*
 * Request bean for the feedback endpoint, built by JsonParamsBuilder. It carries the sender id,
 * the feedback text and a contact address. It has only getters and setters.
 */
package com.drasanix.app.model.entity.user.suggestion;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 意见反馈
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/suggestion", path = "", builder = JsonParamsBuilder.class)
public class SuggestionRequestBean extends BaseRequestBean {
    /**
     * This bean calls the user id userid, whereas the other user beans call it uuid, so a caller
     * filling several beans must use each one's own setter.
     */
    private String userid;
    private String content;
    //联系方式
    private String email;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
