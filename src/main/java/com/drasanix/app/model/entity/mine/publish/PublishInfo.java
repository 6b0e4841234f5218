/*
 * One post in the user's published list. It is Serializable, so the whole post can be passed
 * along, and it carries the post text, reply count, creation time and attached images.
 */
package com.drasanix.app.model.entity.mine.publish;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的帖子
 */
public class PublishInfo implements Serializable {
    private String uuid;
    private String post_content;
    /**
     * Primitive int, so a post with no count set reads 0.
     */
    private int reply_count;
    /**
     * Creation time, kept as an unparsed string.
     */
    private String creat_time;
    /**
     * Null until set; each entry holds one image address.
     */
    private List<ImgmsgBean> imgmsg;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public List<ImgmsgBean> getImgmsg() {
        return imgmsg;
    }

    public void setImgmsg(List<ImgmsgBean> imgmsg) {
        this.imgmsg = imgmsg;
    }
}
