/*
 * Sends one user's personality test answers. It is sent through the xUtils @HttpRequest annotation
 * with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.test.submit;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 提交性格测试答案, answerList 按题目顺序放每题选中项的 subjectUuid
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Character/submitAnswer", path = "", builder = JsonParamsBuilder.class)
public class SubmitTestRequestBean extends BaseRequestBean {
    private String userUUID;
    /**
     * Order matters: entry i answers question i. For example, three questions give a list of three
     * ids, and a reordered list pairs answers with the wrong questions.
     */
    private List<String> answerList;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }
}
