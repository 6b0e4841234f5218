/*
 * One consult post as held in ConsultPo's list. It holds the post text, author id, creation time,
 * type id, title, reply count and its own uuid. It also holds the author's UsermsgBean and a list
 * of ImagesBean attachments. Every member is a plain field with a matching getter and setter, so
 * the class holds data without logic.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

import java.util.List;

public class ConsultBean extends BaseBean {

    private String post_content;
    private String user_uuid;
    /**
     * The time is held as a raw String with no parsing, so any format check is up to the reader.
     * ConsultDetailPo names its matching field create_time.
     */
    private String creat_time;
    private int type_id;
    private String title;
    private int reply_count;
    private String uuid;

    private UsermsgBean usermsg;

    /**
     * Null until setImgmsg is called. The getter hands back the stored list itself, so changes to
     * it show through this bean.
     */
    private List<ImagesBean> imgmsg;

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

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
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

    public List<ImagesBean> getImgmsg() {
        return imgmsg;
    }

    public void setImgmsg(List<ImagesBean> imgmsg) {
        this.imgmsg = imgmsg;
    }


}
