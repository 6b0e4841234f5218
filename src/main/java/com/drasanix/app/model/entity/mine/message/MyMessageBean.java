/*
 * Holds one message: title, content, a creation time string and an int type. messageType reads 0
 * until setMessageType runs, and 0 matches none of the three message types.
 */
package com.drasanix.app.model.entity.mine.message;

import java.io.Serializable;

/**
 * 一条消息; messageType (1 系统, 2 咨询, 3 评论) 由列表页填写
 */
public class MyMessageBean implements Serializable {
    private String title;
    private String content;
    private String creatTime;
    private int messageType;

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

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
