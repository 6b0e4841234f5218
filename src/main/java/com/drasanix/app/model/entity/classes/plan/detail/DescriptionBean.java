/*
 * One expert introduction file from a lecture's detail: a link type, a file extension and the file
 * URL.
 */
package com.drasanix.app.model.entity.classes.plan.detail;

import com.common.library.base.BaseBean;

/**
 * 讲堂详情里的专家介绍文件 (视频或图片)
 */
public class DescriptionBean extends BaseBean {

    private String link_type;
    /**
     * Compare this value, not the URL, to decide between video and image.
     */
    private String file_extention;// 扩展名, mp4 为视频, 其余为图片
    private String fileUrl;

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getFile_extention() {
        return file_extention;
    }

    public void setFile_extention(String file_extention) {
        this.file_extention = file_extention;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
