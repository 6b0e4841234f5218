/*
 * Pairs a subject's text with its identifier. It is both a request bean and Serializable, so the
 * same object can be sent to the server and also passed whole between components.
 */
package com.drasanix.app.model.entity.test.topic;

import com.drasanix.app.base.BaseRequestBean;

import java.io.Serializable;

public class TopicBean extends BaseRequestBean implements Serializable {
    /**
     * subjectContent :
     * subjectUuid : 27a72c0e-cfb4-4b3c-8af5-3731b29a39ce
     */

    private String subjectContent;
    private String subjectUuid;

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public String getSubjectUuid() {
        return subjectUuid;
    }

    public void setSubjectUuid(String subjectUuid) {
        this.subjectUuid = subjectUuid;
    }
}
