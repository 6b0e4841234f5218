/*
 * Describes one tips sub-category: its uuid, short class name, image path and description. The
 * uuid is what a JinNangRequestBean takes as subTypeId to list that sub-category's articles.
 */
package com.drasanix.app.model.entity.jinnang.detail;

import java.io.Serializable;

/**
 * 锦囊子分类, uuid 作为 subTypeId 打开文章列表
 */
public class JinNangDetailListBean implements Serializable {
    /**
     * Kept as a String to match the String subTypeId it is copied into.
     */
    private String uuid;
    private String smallclassname;
    private String img_path;
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSmallclassname() {
        return smallclassname;
    }

    public void setSmallclassname(String smallclassname) {
        this.smallclassname = smallclassname;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
