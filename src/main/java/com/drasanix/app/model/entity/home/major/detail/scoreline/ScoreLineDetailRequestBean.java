/*
 * Request description carrying a schooId, a major id, a user uuid and an int subjectType, bound to
 * its endpoint and to JsonParamsBuilder by the xUtils @HttpRequest annotation. It shares the three
 * string fields of MajorBreifRequestBean and adds subjectType.
 */
package com.drasanix.app.model.entity.home.major.detail.scoreline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Major/getSchoolMajorYearsList", path = "" , builder = JsonParamsBuilder.class)
public class ScoreLineDetailRequestBean extends BaseRequestBean {

    /**
     * The three strings stay null until set.
     */
    private String schooId;
    private String majorId;
    private String userUUID;
    /**
     * An int, so it is 0 when the caller never sets it; nothing here limits which values are
     * accepted.
     */
    private int subjectType;

    public String getSchooId() {
        return schooId;
    }

    public void setSchooId(String schooId) {
        this.schooId = schooId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
