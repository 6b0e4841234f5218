/*
 * Holds one tips article for a list: its uuid, name, image, description text and article url, all
 * plain serializable strings with matching getters and setters.
 */
package com.drasanix.app.model.entity.jinnang;

import java.io.Serializable;

/**
 * 锦囊文章
 */
public class JinNangListBean implements Serializable {
    /**
     * Identifies the article as a string, kept apart from the link held in articleurl.
     */
    private String uuid;
    private String name;
    private String img;
    private String descriptions;
    private String articleurl;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getArticleurl() {
        return articleurl;
    }

    public void setArticleurl(String articleurl) {
        this.articleurl = articleurl;
    }
}
