/*
 * Holds one collected item: the collected object's uuid, its title, an image url and a creation
 * time kept as a string.
 */
package com.drasanix.app.model.entity.mine.collection;

import java.io.Serializable;

/**
 * 一条收藏, uuId 为收藏对象 (文章/视频/咨询) 的 uuid
 */
public class CollectListInfo implements Serializable {
    private String uuId;
    private String title;
    private String imageUrl;
    /**
     * The time stays a String, so sorting by it is textual and only orders correctly if the format
     * has fixed width.
     */
    private String creatTime;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
