/*
 * Posts a reply to a comment. Alongside the reply text it carries the target comment's id and the
 * post's id, plus title, content and category id fields; all are strings sent to the annotated
 * endpoint through JsonParamsBuilder and left null if not set.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 回复一条评论
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/addReplyComment", path = "", builder = JsonParamsBuilder.class)
public class ReplyCommentRequestBean extends BaseRequestBean {

    private String uuid;// 被回复的评论uuid
    private String post_user_reply;// 回复内容
    private String title;
    private String content;
    private String type_id;
    /**
     * uuid and relation_uuid point at different records, the comment being answered and the post
     * it sits under, so swapping them would target the wrong one.
     */
    private String relation_uuid;// 帖子uuid

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPost_user_reply() {
        return post_user_reply;
    }

    public void setPost_user_reply(String post_user_reply) {
        this.post_user_reply = post_user_reply;
    }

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

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getRelation_uuid() {
        return relation_uuid;
    }

    public void setRelation_uuid(String relation_uuid) {
        this.relation_uuid = relation_uuid;
    }
}
