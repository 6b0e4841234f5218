/*
 * Describes the expert who teaches a video course and is nested in VideoDetailPro; it stores an
 * id, a portrait URL, a name, a description and a follow flag that reads false when unset.
 */
package com.drasanix.app.model.entity.classes.video.detail;

import com.common.library.base.BaseBean;

/**
 * 视频课程的讲课专家
 */
public class VideoExpertInfo extends BaseBean {

    private String uuid;
    private String headImgUrl;
    private String name;
    private boolean is_interest;// 当前用户是否已关注
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The doubled prefix follows the field name: under JavaBeans rules isIs_interest() maps to the
     * property is_interest.
     */
    public boolean isIs_interest() {
        return is_interest;
    }

    public void setIs_interest(boolean is_interest) {
        this.is_interest = is_interest;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
