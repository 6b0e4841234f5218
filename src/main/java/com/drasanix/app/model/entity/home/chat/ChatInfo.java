/*
 * A chat message as plain text plus an int sender type; unlike most of these beans it is neither a
 * BaseBean nor Serializable.
 */
package com.drasanix.app.model.entity.home.chat;

/**
 * 本地聊天的一条消息
 */
public class ChatInfo {

    private int type;// 0 客服 1 自己
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
