/*
 * One item of the video list: id, title, image URL and the expert's id. VideoRecommentListInfo
 * extends it unchanged, so the recommended entries in a course detail share these fields and
 * getters.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.common.library.base.BaseBean;

/**
 * 讲堂视频列表的一项
 */
public class VideoListInfo extends BaseBean {

    private String uuid;// 视频uuid
    private String name;
    private String img_url;
    private String expert_uuid;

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getExpert_uuid() {
        return expert_uuid;
    }

    public void setExpert_uuid(String expert_uuid) {
        this.expert_uuid = expert_uuid;
    }
}
