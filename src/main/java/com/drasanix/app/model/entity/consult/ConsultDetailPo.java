/*
 * Detail view of a single consult post. It has the same text, author, title, reply count and uuid
 * fields as ConsultBean. It adds a checkcollection flag and uses a list of ImgurlBean images where
 * ConsultBean uses ImagesBean. Each field has one getter and one setter and no other logic.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

import java.util.List;

public class ConsultDetailPo extends BaseBean {

    private String post_content;
    private String user_uuid;
    /**
     * checkcollection is a primitive boolean, so if it is never set it reads false rather than
     * null, and isCheckcollection cannot tell "absent" from false.
     */
    private boolean checkcollection;
    private String create_time;
    private String title;
    private int reply_count;
    private String uuid;

    private UsermsgBean usermsg;

    /**
     * Null until setImgurl is called. The getter returns the same list instance that was stored.
     */
    private List<ImgurlBean> imgurl;

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public boolean isCheckcollection() {
        return checkcollection;
    }

    public void setCheckcollection(boolean checkcollection) {
        this.checkcollection = checkcollection;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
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

    public List<ImgurlBean> getImgurl() {
        return imgurl;
    }

    public void setImgurl(List<ImgurlBean> imgurl) {
        this.imgurl = imgurl;
    }

}
