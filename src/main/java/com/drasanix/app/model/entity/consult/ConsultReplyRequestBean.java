/*
 * Request bean for posting a reply, with the full endpoint URL in the annotation's host and an
 * empty path. It holds seven String fields: content, relation id, type id, reply text, post id,
 * user id and title. Each stays null until its setter runs.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/addReplyPost",
        path = ""
)
public class ConsultReplyRequestBean extends BaseRequestBean {
    private String content;

    private String relation_uuid;

    /**
     * type_id is a String here, whereas ConsultBean stores type_id as an int. An int code
     * therefore has to be turned into text, for example with String.valueOf, before setType_id.
     */
    private String type_id;

    private String reply_content;

    private String seekadvice_uuid;

    private String user_uuid;

    private String title;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRelation_uuid() {
        return relation_uuid;
    }

    public void setRelation_uuid(String relation_uuid) {
        this.relation_uuid = relation_uuid;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    /**
     * No setter checks for null or empty text, so a blank reply is held exactly as given.
     */
    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getSeekadvice_uuid() {
        return seekadvice_uuid;
    }

    public void setSeekadvice_uuid(String seekadvice_uuid) {
        this.seekadvice_uuid = seekadvice_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }
}
