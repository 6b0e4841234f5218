/*
 * One independent-admission article. It is Serializable and holds the id, title, summary text,
 * image address and article address.
 */
package com.drasanix.app.model.entity.self;

import java.io.Serializable;

/**
 * 自主招生文章
 */
public class SelfListBean implements Serializable {
    private String newId;
    private String newTitle;
    private String newContent;
    private String newImage;
    /**
     * Address of the article page.
     */
    private String newUrl;

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewContent() {
        return newContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public String getNewImage() {
        return newImage;
    }

    public void setNewImage(String newImage) {
        this.newImage = newImage;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }
}
