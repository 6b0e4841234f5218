/*
 * One purchased video row. It is both a BaseBean and Serializable and holds the video's id, title,
 * description text, cover image address and the expert's id.
 */
package com.drasanix.app.model.entity.mine.service;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 购买的视频, videoId 和 expertId (讲课专家) 打开视频详情
 */
public class VideoListInfo extends BaseBean implements Serializable {
    /**
     * Description text of the video.
     */
    private String videoContent;
    private String videoId;
    /**
     * Cover image address, as a string.
     */
    private String videoImage;
    private String videoTitle;
    /**
     * Needed together with videoId; both are null until set.
     */
    private String expertId;

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }
}
