/*
 * Carries one event: an int code fixed at construction, a payload of type T, and optional
 * position, flag and id fields that stay 0 or false unless set.
 */
package com.drasanix.app.model.entity.event;

public class StateType<T> {

    private int msgType;
    /**
     * Null until setData is called.
     */
    private T data;
    private int position;
    private boolean isTrue;
    private int subId;
    private int classFragmentId;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * This is the only constructor, so every instance has a code; the payload and the other fields
     * must be set afterwards.
     */
    public StateType(int type) {
        msgType = type;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getClassFragmentId() {
        return classFragmentId;
    }

    public void setClassFragmentId(int classFragmentId) {
        this.classFragmentId = classFragmentId;
    }
}
