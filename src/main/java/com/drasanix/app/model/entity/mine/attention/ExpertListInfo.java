/*
 * Holds one followed expert: uuid, name, head-image url, and a description stored in the field
 * discription, whose accessors keep that spelling.
 */
package com.drasanix.app.model.entity.mine.attention;

import java.io.Serializable;

public class ExpertListInfo implements Serializable {
    private String uuid;
    private String name;
    private String headImgUrl;
    private String discription;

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

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }
}
