/*
 * One reply row in ConsultCommentPro's list. It holds the update and create times, the author's
 * uuid, the post_user_reply value, the reply text, the row's own uuid, the author's UsermsgBean
 * and the uuid of the consult post it belongs to. It extends BaseRequestBean, unlike the BaseBean
 * response holders beside it, yet adds only fields with getters and setters.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;

public class ConsultCommentListBean extends BaseRequestBean{

    /**
     * Both timestamps are plain Strings, with no parsing and no ordering check between them.
     */
    private String update_time;
    private String user_uuid;
    private String create_time;
    private String post_user_reply;
    private String reply_content;
    private String uuid;

    private UsermsgBean usermsg;
    /**
     * The same field name, seekadvice_uuid, also appears on ConsultReplyRequestBean.
     */
    private String seekadvice_uuid;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPost_user_reply() {
        return post_user_reply;
    }

    public void setPost_user_reply(String post_user_reply) {
        this.post_user_reply = post_user_reply;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public UsermsgBean getUsermsg() {
        return usermsg;
    }

    public void setUsermsg(UsermsgBean usermsg) {
        this.usermsg = usermsg;
    }

    public String getSeekadvice_uuid() {
        return seekadvice_uuid;
    }

    public void setSeekadvice_uuid(String seekadvice_uuid) {
        this.seekadvice_uuid = seekadvice_uuid;
    }
}
