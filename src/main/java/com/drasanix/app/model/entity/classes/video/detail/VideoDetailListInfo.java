/*
 * Holds one lecture of a video course as plain get/set fields; VideoDetailPro keeps a list of
 * these as its chapters, and each value stays null until it is set.
 */
package com.drasanix.app.model.entity.classes.video.detail;

import com.common.library.base.BaseBean;

/**
 * 视频课程的一讲
 */
public class VideoDetailListInfo extends BaseBean {

    private String uuid;
    private String name;
    private String file_url;// 视频地址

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

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
