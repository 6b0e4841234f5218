package com.drasanix.app.model.entity.classes.video.detail;

import com.common.library.base.BaseBean;

/**
 * 视频详情下方的推荐视频
 */
public class VideoRecommentListInfo extends BaseBean {

    private String uuid;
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
